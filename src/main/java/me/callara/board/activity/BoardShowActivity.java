/*
 * Shows one post with its comment list, recommend button, comment box, and edit and delete
 * buttons. The post is looked up from DataManager by the textUID and boardID extras.
 * protocolBoardHitListC is sent with hit type 1 when the screen opens and with 2 from the
 * recommend button. Every request's reply arrives in apiCallBack, which branches on the protocol
 * name. Each branch that updates the screen rebuilds the comment adapter from DataManager's shared
 * reply list, so that list is the source of the comment rows and the comment count. onResume
 * re-reads the post and rebinds all views, so changes made in BoardModifyActivity show up on
 * return.
 */
package me.callara.board.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import me.callara.board.ListViewBoardComment;
import me.callara.board.R;
import me.callara.board.api.Api;
import me.callara.board.base.BaseActivity;
import me.callara.board.base.BaseUtil;
import me.callara.board.manager.DataManager;
import me.callara.board.model.BoardTextList;

import org.json.JSONException;
import org.json.JSONObject;

public class BoardShowActivity extends BaseActivity {

    private TextView textBoardCategory;
    private TextView textBoardTitle;
    private TextView textBoardContents;
    private TextView textBoardNickName;
    private TextView textBoardDate;
    private TextView textBoardRecommendCount;
    private TextView textBoardViewCount;
    private TextView commentCount;
    private EditText editComment;
    private Button btnComment;
    private Button btnRecommend; // 추천하기 버튼
    private Button btnBoardModify;
    private Button btnBoardDelete;

    private ListView listViewComment;
    private ListViewBoardComment listViewBoardComment;

    /**
     * Outer scroll container. The comment ListView is nested inside it, which is why the touch
     * listener in initView is needed.
     */
    private ScrollView termScrollView;

    /**
     * The post on screen, replaced on every boardDataSetting call in onCreate and onResume.
     */
    private BoardTextList boardTextList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only delegates. No request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_show);
        initTopMenuText(R.string.text_topmenu_board, R.drawable.icon_back_arrow);

        // Must run before the hit request on the next line, which needs the post's textUID. Hit
        // type 1 is sent on every open; only a type 2 reply shows the recommend confirmation.
        boardDataSetting();
        Api.protocolBoardHitListC(this, boardTextList.getTextUID(), 1);

        initView();

    }

    private void initView(){
        termScrollView = (ScrollView)findViewById(R.id.termScrollView);

        textBoardCategory = (TextView)findViewById(R.id.textBoardCategory);
        textBoardTitle = (TextView)findViewById(R.id.textBoardTitle);
        textBoardContents = (TextView)findViewById(R.id.textBoardContents);

        textBoardRecommendCount = (TextView)findViewById(R.id.textBoardRecommendCount);
        textBoardViewCount = (TextView)findViewById(R.id.textBoardViewCount);
        textBoardNickName = (TextView)findViewById(R.id.textBoardNickName);
        textBoardDate = (TextView)findViewById(R.id.textBoardDate);
        commentCount = (TextView)findViewById(R.id.commentCount);
        editComment = (EditText)findViewById(R.id.editComment);

        btnComment = (Button)findViewById(R.id.btnComment);
        listViewComment = (ListView)findViewById(R.id.listViewComment);

        btnRecommend = (Button)findViewById(R.id.recommendBtn);

        btnBoardModify = (Button)findViewById(R.id.btnBoardModify);
        btnBoardDelete = (Button)findViewById(R.id.btnBoardDelete);

        textBoardNickName.setText(boardTextList.getNickname());
        // Keeps the first 19 characters, e.g. the yyyy-MM-dd HH:mm:ss part. A shorter value is shown
        // whole.
        String regdate = boardTextList.getRegdate();
        textBoardDate.setText(regdate.substring(0, Math.min(19, regdate.length())));
        textBoardTitle.setText(boardTextList.getTitle());
        textBoardContents.setText(boardTextList.getBoardText());

        textBoardRecommendCount.setText("추천수"+Integer.toString(boardTextList.getRecommendCount()));
        textBoardViewCount.setText("조회수"+Integer.toString(boardTextList.getViewCount()));
        commentCount.setText(Integer.toString(boardTextList.getReplyCount()));

        // 보드 글 작성자만 수정, 삭제가 가능하게
        if(boardTextList.getMemberUID() != DataManager.getInstance().getMemberData().getMemberUID()){
            btnBoardDelete.setVisibility(View.GONE);
            btnBoardModify.setVisibility(View.GONE);
        } else{
            btnBoardDelete.setVisibility(View.VISIBLE);
            btnBoardModify.setVisibility(View.VISIBLE);
        }


        btnComment.setOnClickListener(this);
        btnRecommend.setOnClickListener(this);
        btnBoardModify.setOnClickListener(this);
        btnBoardDelete.setOnClickListener(this);


        // Must follow the commentCount lookup above. It replaces the plain count with the prefixed
        // comment label, counted from the shared reply list.
        setCommentListView();

        // Asks the outer ScrollView not to intercept the gesture, so dragging inside the comment
        // list scrolls the list and not the page. Returning false lets the list still handle the
        // touch itself.
        listViewComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                termScrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }

    /**
     * Re-finds the ListView and builds a fresh adapter over DataManager's reply list on every
     * call, rather than reusing listViewBoardComment. The label is counted from that same list, so
     * the count and the rows always agree.
     */
    public void setCommentListView(){
        listViewComment = (ListView)findViewById(R.id.listViewComment);
        listViewBoardComment = new ListViewBoardComment(
                this, listViewComment, DataManager.getInstance().getListBoardReplyList());
        listViewBoardComment.notifyDataSetChanged();
        commentCount.setText("댓글 "+String.valueOf(DataManager.getInstance().getListBoardReplyList().size()));
    }

    private void boardDataSetting(){
        boardTextList = new BoardTextList();
        // Reads the same extras, "jsonString" for the long textUID and "boardID", that the modify
        // button below puts into its intent. A textUID of 0 leaves the empty BoardTextList. A
        // boardID other than 1 or 2 does the same.
        Long textUID = getIntent().getLongExtra("jsonString", 0);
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


            if(protocol.equals("protocolBoardHitListC")){
                if(resultCode == 1){
                    // The original request's hitType is read back from the echoed input JSON, so
                    // only the recommend button's type 2 call shows the confirmation, not the type
                    // 1 call sent on open.
                    if(inputObj.getLong("hitType") == 2){
                        BaseUtil.showAlertDialog(this, "추천", "추천이 완료되었습니다.", "확인");
                    }

                    String listBoardReplyListStr = outputObj.getString("listBoardReplyList");
                    // A reply list of two characters or fewer, such as "[]", empties the shared
                    // reply list, so the rebuild below shows no comments and a count of 0.
                    if(listBoardReplyListStr.length() <= 2){
                        DataManager.getInstance().getListBoardReplyList().clear();
                    }
                    setCommentListView();


                } else if(resultCode == 0){
                    BaseUtil.showAlertDialog(this, "네트워크 오류",
                            resultMessage, "확인");
                }
            } else if(protocol.equals("protocolBoardReplyListC")){

                // 댓글 작성
                if(resultCode == 1){
                    BaseUtil.showAlertDialog(this, "확인", "댓글이 작성되었습니다.", "확인");
                    // The comment list is rebuilt from DataManager's reply list, and the input box
                    // is cleared only on success. On failure the typed text is kept.
                    setCommentListView();
                    editComment.setText("");

                } else if(resultCode == 0){
                    BaseUtil.showAlertDialog(this, "작성오류",
                            resultMessage, "확인");
                }

            } else if(protocol.equals("protocolBoardReplyListD")){
                // 댓글 삭제
                if(resultCode ==  1){
                    // The comment list is refreshed only after the user dismisses the dialog,
                    // through its Handler.Callback.
                    BaseUtil.showAlertDialog(this, "확인", "댓글이 삭제되었습니다.", "확인",
                            new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            setCommentListView();
                            return false;
                        }
                    });

                } else if(resultCode == 0){
                    BaseUtil.showAlertDialog(this, "오류", resultMessage, "확인");
                }

            } else if(protocol.equals("protocolBoardTextListD")){
                // 글 삭제
                if(resultCode == 1){
                    // After the user dismisses the dialog, this screen closes. The list screen
                    // then redraws from DataManager in its onResume.
                    BaseUtil.showAlertDialog(this, "확인", "글이 삭제되었습니다.", "확인",
                            new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            finish();
                            setCommentListView();
                            return false;
                        }
                    });

                } else if(resultCode == 0){
                    BaseUtil.showAlertDialog(this, "오류", resultMessage, "확인");
                }
            }
        } catch(JSONException e){
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view){
        if(view == btnLeft){
            finish();
        } else if(view == btnRecommend){
            // Hit type 2 marks a recommendation; apiCallBack checks this value to show the
            // confirmation.
            Api.protocolBoardHitListC(this, boardTextList.getTextUID(), 2);
        } else if(view == btnComment){
            // 댓글 등록
            Api.protocolBoardReplyListC(this, boardTextList.getTextUID(),
                    editComment.getText().toString());

        } else if(view == btnBoardModify){
            // 수정하기 화면으로 이동
            // 수정할 글의 번호와 보드 번호를 전달
            Intent modifyActivity = new Intent(view.getContext(), BoardModifyActivity.class);
            // The post's textUID goes under the key "jsonString", which BoardModifyActivity reads
            // with getLongExtra.
            modifyActivity.putExtra("jsonString", boardTextList.getTextUID());
            modifyActivity.putExtra("boardID", boardTextList.getBoardID());
            view.getContext().startActivity(modifyActivity);

        } else if(view == btnBoardDelete){
            // Sends the post's textUID and boardID together with the shared page size. The outcome
            // is handled in the protocolBoardTextListD branch of apiCallBack.
            Api.protocolBoardTextListD(this, boardTextList.getTextUID(), boardTextList.getBoardID(),
                    DataManager.getInstance().getBoardPageSize());
        }
    }

    @Override
    public void doUIProcess(Bundle bundle){

    }

    @Override
    protected void onResume(){
        super.onResume();
        // This also runs right after onCreate, so on first launch the post is looked up and the
        // views are bound twice. Later it picks up edits stored in DataManager's maps after
        // returning from BoardModifyActivity.
        boardDataSetting();
        initView();
    }

}
