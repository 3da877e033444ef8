/*
 * Creates a new free-board post. initView binds the title and body fields and the write button. A
 * click sends protocolBoardTextListC for board 2 with both fields and the shared page size.
 * apiCallBack closes the screen once the success dialog is dismissed, or shows the server's
 * message when resultCode is 0.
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

import org.json.JSONException;
import org.json.JSONObject;

public class BoardWriteActivity extends BaseActivity {

    private TextView textBoardCategory;
    private Button buttonBoardWrite;
    private EditText textBoardContents;
    private EditText textBoardTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_write);
        initTopMenuText(R.string.text_topmenu_write, R.drawable.icon_back_arrow);

        initView();

    }

    private void initView(){
        textBoardCategory = (TextView)findViewById(R.id.textBoardCategory);
        textBoardTitle = (EditText)findViewById(R.id.textBoardTitle);
        textBoardContents = (EditText)findViewById(R.id.textBoardContents);
        buttonBoardWrite = (Button)findViewById(R.id.buttonBoardWrite);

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


            if(protocol.equals("protocolBoardTextListC")){
                if(resultCode == 1){
                    // finish runs only when the user dismisses the dialog. BoardActivity,
                    // underneath this screen, then redraws its list in onResume.
                    BaseUtil.showAlertDialog(this, "작성하기", "글 작성이 완료되었습니다.",
                            "확인", new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            finish();
                            return false;
                        }
                    });
                } else if(resultCode == 0){
                    // On resultCode 0 the screen stays open with the typed text intact, so the
                    // user can resend it. Other codes are ignored.
                    BaseUtil.showAlertDialog(this, "네트워크 오류",
                            resultMessage, "확인");
                }
            }

        } catch(JSONException e){
            // A malformed reply is only logged; no dialog appears and the screen stays open.
            e.printStackTrace();
        }
    }



    @Override
    public void onClick(View view){
        // btnLeft is the top-bar button inherited from BaseActivity and set up by initTopMenuText.
        if(view == btnLeft){
            finish();
        } else if(view == buttonBoardWrite){
            // Board ID 2 is the free board.
            Api.protocolBoardTextListC(this, 2, textBoardTitle.getText().toString(),
                    textBoardContents.getText().toString(), DataManager.getInstance().getBoardPageSize());
        }
    }

    @Override
    public void doUIProcess(Bundle bundle){

    }

}
