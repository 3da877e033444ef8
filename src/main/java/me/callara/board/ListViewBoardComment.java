package me.callara.board;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import me.callara.board.api.Api;
import me.callara.board.base.BaseUtil;
import me.callara.board.manager.DataManager;
import me.callara.board.model.BoardReplyList;

/**
 * Adapter for comments. The row count comes from listData, but each row's content and the owner
 * check read DataManager's reply list at the same position, so both lists must hold the same items
 * in the same order.
 */
public class ListViewBoardComment extends BaseAdapter {

    Context context;
    ListView listView;
    ArrayList<BoardReplyList> listData;

    // Constructor
    public ListViewBoardComment(Context context, ListView listView, ArrayList<BoardReplyList> listData) {
        this.context = context;
        this.listView = listView;
        this.listData = listData;
        this.listView.setAdapter(this);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override // 서버에서 받은 정보들을 불러온다
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = li.inflate(R.layout.layout_comment, parent, false);
            BaseUtil.log("create getView");
        }

        // layout_comment 파일에 있는 위치 매칭
        TextView commentName = (TextView) v.findViewById(R.id.CommentName);
        TextView commentDate = (TextView) v.findViewById(R.id.CommentDate);
        TextView commentContents = (TextView) v.findViewById(R.id.CommentContents);
        Button commentDeleteBtn = (Button) v.findViewById(R.id.CommentDeleteBtn);

        // 코멘트 삭제버튼, 기본적으로 GONE 상태이다.
        commentDeleteBtn.setVisibility(View.GONE);

        try {
            // Login 된 사람과 이 코멘트의 작성자와 비교하도록 한다.
            if (DataManager.getInstance().getListBoardReplyList().get(position).getMemberUID() == DataManager.getInstance().getMemberData().getMemberUID()) {
                // 같을경우. 이 코멘트의 삭제를 관리할수 있도록 삭제버튼을 Visible 상태로 만든다.
                commentDeleteBtn.setVisibility(View.VISIBLE);
            } else {
                // 같지 않을 경우. 이 코멘트의 삭제를 관리하지 못하도록 삭제버튼을 Gone 상태로 만든다.
                commentDeleteBtn.setVisibility(View.GONE);
            }

            // 삭제버튼을 눌렀을때 작동할 Listener를 설정한다.
            commentDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply is looked up again at click time, so the UID sent is whatever sits
                    // at this position in DataManager's list at that moment.
                    Api.protocolBoardReplyListD(context, DataManager.getInstance().getListBoardReplyList().get(position).getReplyUID());
                }
            });

            // 코멘트 정보 설정
            commentName.setText(DataManager.getInstance().getListBoardReplyList().get(position).getNickname());
            // Only the first 19 characters of regdate are shown. A shorter value is shown whole.
            String regdate = DataManager.getInstance().getListBoardReplyList().get(position).getRegdate();
            commentDate.setText(regdate.substring(0, Math.min(19, regdate.length())));
            commentContents.setText(DataManager.getInstance().getListBoardReplyList().get(position).getReplyText());
        } catch (Exception e) {
            // Any failure is printed, and the row is returned filled only up to the failing step.
            e.printStackTrace();
        }
        return v;
    }


    // 서버에서 받아온 정보를 리스트뷰로 업데이트 하기 위한 함수
    public void setListData(ArrayList<BoardReplyList> list) {
        listData = list;
        this.notifyDataSetChanged();
    }

}
