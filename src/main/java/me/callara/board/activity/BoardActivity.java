/*
 * Shows the free board (board ID 2) as a paged list and loads more pages as the user scrolls.
 * Paging state lives in the DataManager singleton. Pull-to-refresh resets it to page 1, and
 * reaching the bottom advances it by one. Each change is followed by protocolBoardTextListR, whose
 * reply reaches apiCallBack, which stores pageMax and redraws the adapter. onScroll only flags
 * that the last row is visible. onScrollStateChanged acts on that flag once scrolling stops, so a
 * single fling to the bottom yields at most one page request or the last-page dialog.
 */
package me.callara.board.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import me.callara.board.ListViewBoard;
import me.callara.board.R;
import me.callara.board.api.Api;
import me.callara.board.base.BaseActivity;
import me.callara.board.base.BaseUtil;
import me.callara.board.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BoardActivity extends BaseActivity {

    private ListView listViewBoard;
    private ListViewBoard listViewAdapterBoard;
    private Context context;
    private Activity activity;
    private Button btnWriteBoard;
    private Button btnReturnGame;
    private SwipeRefreshLayout layout_SwipeRefresh;
    /**
     * Set by onScroll when the final row becomes visible and cleared once the idle handler or
     * addItems has acted on it. Without it, every idle event near the bottom would request another
     * page.
     */
    private Boolean lastitemCheck = false;
    /**
     * Last page number the server reported in the most recent successful list reply; it stays 0
     * until the first reply is parsed.
     */
    int pageMax = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        initTopMenuText(R.string.free_board);

        initView();
    }

    private void initView(){

        context = this;
        activity = this;

        listViewBoard = (ListView)findViewById(R.id.listViewBoard);

        // Uses whatever page number DataManager currently holds instead of forcing page 1, because
        // that value is shared singleton state that the refresh and paging code below change.
        Api.protocolBoardTextListR(context, 2,
                DataManager.getInstance().getBoardPageSize(),
                DataManager.getInstance().getBoardPageNo());

        layout_SwipeRefresh = (SwipeRefreshLayout)findViewById(R.id.layout_SwipeRefresh);
        layout_SwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh(){
                // Refresh always restarts from page 1, so the next bottom-reach asks for page 2.
                DataManager.getInstance().setBoardPageNo(1);
                Api.protocolBoardTextListR(context, 2,
                        DataManager.getInstance().getBoardPageSize(),
                        DataManager.getInstance().getBoardPageNo());
                // Hides the spinner right after the request is sent, not when apiCallBack receives
                // the reply.
                layout_SwipeRefresh.setRefreshing(false);
            }
        });

        listViewBoard.setOnScrollListener(new AbsListView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState){
                if(scrollState == SCROLL_STATE_IDLE){
                    if(lastitemCheck){
                        // On the last page (pageMax) the dialog appears. Any lower number requests
                        // the next page.
                        if(DataManager.getInstance().getBoardPageNo() == pageMax){
                            BaseUtil.showAlertDialog(context, "자유게시판",
                                    "마지막 페이지 입니다.", "확인");
                        } else{
                            addItems();
                        }
                        lastitemCheck = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount){
                // Index the first visible row has when the last row is on screen. For example, 20
                // rows with 8 visible gives 12, so firstVisibleItem 12 or more means the bottom is
                // reached. The totalItemCount check keeps an empty list, where 0 >= 0, from
                // raising the flag.
                int count = totalItemCount - visibleItemCount;

                if(firstVisibleItem >= count && totalItemCount != 0 && lastitemCheck == false){
                    lastitemCheck = true;
                }
            }
        });

        btnWriteBoard = (Button)findViewById(R.id.writeBoardBtn);
        btnWriteBoard.setOnClickListener(this);
        btnReturnGame = (Button)findViewById(R.id.returnGameBtn);
        btnReturnGame.setOnClickListener(this);

    }

    private void addItems(){
        // Advances the shared page number before the request, for example from 3 to 4, so the
        // request and any later paging read the new value.
        DataManager.getInstance().setBoardPageNo(DataManager.getInstance().getBoardPageNo()+1);

        Api.protocolBoardTextListR(context, 2,
                DataManager.getInstance().getBoardPageSize(),
                DataManager.getInstance().getBoardPageNo());

        // Also cleared here, so addItems leaves the flag reset even when called outside the idle
        // handler.
        lastitemCheck = false;
    }

    @Override
    public void apiCallBack(Bundle bundle){
        try{
            String protocol = bundle.getString("protocol");
            String inputObjectString = bundle.getString("inputJsonObject");
            String outputObjectString = bundle.getString("outputJsonObject");

            JSONObject inputObject = new JSONObject(inputObjectString);
            JSONObject outputObject = new JSONObject(outputObjectString);

            int resultCode = outputObject.getInt("resultCode");
            String resultMessage = outputObject.getString("resultMessage");

            if(protocol.equals("protocolBoardTextListR")){
                if(resultCode == 1){
                    // Built only on the first successful reply, over the list DataManager returns
                    // at that moment. Every later reply, including further pages and refreshes,
                    // only calls notifyDataSetChanged on it.
                    if(listViewAdapterBoard == null){
                        listViewAdapterBoard = new ListViewBoard(activity, context, listViewBoard,
                                DataManager.getInstance().getListFreeBoardTextList());
                    }
                    // Read before the redraw, so a reply without pageMax throws JSONException and
                    // skips the notifyDataSetChanged below.
                    pageMax = outputObject.getInt("pageMax");
                    listViewAdapterBoard.notifyDataSetChanged();

                } else if(resultCode == 0){
                    // Result codes other than 1 and 0 are ignored, with no dialog and no redraw.
                    BaseUtil.showAlertDialog(this, "네트워크 오류",
                            resultMessage, "확인");
                }
            }

        } catch(JSONException e){
            // A malformed or incomplete reply is only logged; the list keeps its current contents.
            e.printStackTrace();
        }
    }

    @Override
    public void doUIProcess(Bundle bundle){

    }

    @Override
    public void onClick(View view){
        // The buttons are matched by identity against the views bound in initView.
        if(view == btnWriteBoard){
            startActivity(this, BoardWriteActivity.class);
        } else if(view == btnReturnGame){
            finish();
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Null until the first list reply has arrived. When the user comes back from
        // BoardWriteActivity, this redraws the rows from DataManager's shared list without a new
        // request.
        if(listViewAdapterBoard != null){
            listViewAdapterBoard.notifyDataSetChanged();
        }
    }
}
