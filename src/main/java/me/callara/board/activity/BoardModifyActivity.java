/*
 * Edits an existing post. onCreate looks up the post in DataManager's notice or free-board map,
 * using the textUID and boardID extras that BoardShowActivity puts in the intent. initView then
 * pre-fills the title and body fields from it. The write button sends protocolBoardTextListU with
 * the edited text. apiCallBack closes the screen once the success dialog is acknowledged, or shows
 * the server's message when resultCode is 0.
 */
package me.callara.board.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import me.callara.board.R;
import me.callara.board.api.Api;
import me.callara.board.base.BaseActivity;
import me.callara.board.base.BaseUtil;
import me.callara.board.manager.DataManager;
import me.callara.board.model.BoardTextList;

import org.json.JSONException;
import org.json.JSONObject;

public class BoardModifyActivity extends BaseActivity {

    private TextView textBoardCategory;
    private Button buttonBoardWrite;
    private EditText textBoardContents;
    private EditText textBoardTitle;

    /**
     * The post being edited. It starts as an empty BoardTextList and is replaced by the map entry
     * when the extras name one.
     */
    private BoardTextList boardTextList;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_modify);
        initTopMenuText(R.string.text_topmenu_modify, R.drawable.icon_back_arrow);

        boardTextList = new BoardTextList();
        // The extra named "jsonString" carries the post's long textUID. Its default of 0 skips the
        // lookup and leaves the empty object created above. The value is boxed into a Long here.
        Long textUID = getIntent().getLongExtra("jsonString", 0);
        // Board 1 selects the notice map and board 2 the free-board map. Any other boardID leaves
        // the empty object in place. A missing extra defaults to 1.
        int boardID = getIntent().getIntExtra("boardID", 1);


        if(textUID != null && textUID != 0){
            switch(boardID){
                case 1:
                    try{
                        boardTextList = DataManager.getInstance().getMapNoticeBoardTextList().get(textUID);
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    try{
                        boardTextList = DataManager.getInstance().getMapFreeBoardTextList().get(textUID);
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }

        initView();

    }

    private void initView(){
        textBoardCategory = (TextView)findViewById(R.id.textBoardCategory);
        textBoardTitle = (EditText)findViewById(R.id.textBoardTitle);
        textBoardContents = (EditText)findViewById(R.id.textBoardContents);
        buttonBoardWrite = (Button)findViewById(R.id.buttonBoardWrite);

        // Pre-fills both fields, so an unchanged submit sends the post's current title and text
        // back unchanged.
        textBoardTitle.setText(boardTextList.getTitle().toString());
        textBoardContents.setText(boardTextList.getBoardText().toString());
        buttonBoardWrite.setOnClickListener(this);
    }

    public void apiCallBack(Bundle bundle){
        try{
            String protocol = bundle.getString("protocol");
            String inputObjString = bundle.getString("inputJsonObject");
            String outputObjString = bundle.getString("outputJsonObject");

            JSONObject inputObj = new JSONObject(inputObjString);
            JSONObject outputObj = new JSONObject(outputObjString);

            int resultCode = outputObj.getInt("resultCode");
            String resultMessage = outputObj.getString("resultMessage");


            // On success the dialog's callback closes this screen only after the user dismisses
            // it. BoardShowActivity then re-reads the post in its onResume.
            if(protocol.equals("protocolBoardTextListU")){
                if(resultCode == 1){
                    BaseUtil.showAlertDialog(this, "수정하기", "글 수정이 완료되었습니다.",
                            "확인", new Handler.Callback(){
                                @Override
                                public boolean handleMessage(Message msg){
                                    finish();
                                    return false;
                                }
                    });

                } else if(resultCode == 0){
                    // resultCode 0 shows the server's message and keeps the screen open so the
                    // edit can be retried. Other codes are ignored.
                    BaseUtil.showAlertDialog(this, "네트워크 오류",
                            resultMessage, "확인");
                }
            }
        } catch(JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view){
        // btnLeft is the top-bar button inherited from BaseActivity and set up by initTopMenuText.
        if(view == btnLeft){
            finish();
        } else if(view == buttonBoardWrite){
            // Identifies the post by the boardID and textUID of the looked-up entry, not by the
            // intent extras, and sends the current contents of both fields. The page size comes
            // from the same DataManager value that the list screen uses.
            Api.protocolBoardTextListU(this,
                    boardTextList.getBoardID(),
                    boardTextList.getTextUID(),
                    textBoardTitle.getText().toString(),
                    textBoardContents.getText().toString(),
                    DataManager.getInstance().getBoardPageSize());
        }
    }

    @Override
    public void doUIProcess(Bundle bundle){

    }
}
