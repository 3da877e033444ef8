/*
 * Binds a list of board posts to a ListView, one row per post. The constructor attaches itself as
 * the list's adapter, so building it is enough. getView reuses recycled rows and fills the title,
 * nickname, shortened date and comment count. It colours the titles of two specific member UIDs
 * red. Tapping a row opens BoardShowActivity for that post. setListData swaps in a new list and
 * asks the view to redraw.
 */
package me.callara.board;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import me.callara.board.activity.BoardShowActivity;
import me.callara.board.model.BoardTextList;

public class ListViewBoard extends BaseAdapter {
    Activity activity;
    Context context;
    ListView listView;
    ArrayList<BoardTextList> listData;

    public ListViewBoard(Activity activity, Context context, ListView listView, ArrayList<BoardTextList> listData) {
        this.activity = activity;
        this.context = context;
        this.listView = listView;
        this.listData = listData;
        // listData must be non-null here, because the ListView may call getCount, which reads its
        // size.
        this.listView.setAdapter(this);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // convertView는 메모리 효율
        View v = convertView;

        // A recycled row keeps its previous contents, so every text, colour and visibility below
        // is set again on each call.
        if(v==null){
            LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = li.inflate(R.layout.layout_board_item,viewGroup,false);
        }

        TextView textBoardTitle = (TextView)v.findViewById(R.id.textBoardTitle);
        TextView textBoardNickName = (TextView)v.findViewById(R.id.textBoardNickName);
        TextView textBoardDate = (TextView)v.findViewById(R.id.textBoardDate);
        TextView textBoardRecommendCount = (TextView)v.findViewById(R.id.textBoardRecommendCount);
        TextView textBoardCommentCount = (TextView)v.findViewById(R.id.textBoardCommentCount);

        textBoardTitle.setText(listData.get(i).getTitle());
        textBoardNickName.setText(listData.get(i).getNickname());
        // Keeps the first 19 characters of regdate. A shorter value is shown whole.
        String regdate = listData.get(i).getRegdate();
        textBoardDate.setText(regdate.substring(0, Math.min(19, regdate.length())));

        // Both branches set the colour because a reused row that was red would otherwise stay red.
        if( listData.get(i).getMemberUID() == 15821 || listData.get(i).getMemberUID() == 12865 ) {
            // 글 제목 글씨 컬러
            textBoardTitle.setTextColor(Color.RED);
        } else {
            // 글 제목 글씨 컬러
            textBoardTitle.setTextColor(Color.BLACK);
        }

        if(listData.get(i).getReplyCount() == 0 ) {
            // 0일경우 정보 표시 X
            textBoardCommentCount.setVisibility(View.GONE);
        }
        else {
            // Resetting to VISIBLE undoes a GONE left over from a recycled row whose post had no
            // comments.
            textBoardCommentCount.setVisibility (View.VISIBLE);
            // Integer.toString is needed because setText(int) would treat the number as a string
            // resource ID.
            textBoardCommentCount.setText(Integer.toString(listData.get(i).getReplyCount()));
        }


        // A new listener replaces the old one on each bind and captures this row's index i, which
        // is read from listData when the row is tapped.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent boardShowIntent = new Intent(v.getContext(), BoardShowActivity.class);
                    // The extra named "jsonString" carries the post's text UID, and "boardID" its
                    // board ID; BoardShowActivity has to read these same keys.
                    boardShowIntent.putExtra("jsonString", listData.get(i).getTextUID());
                    boardShowIntent.putExtra("boardID", listData.get(i).getBoardID());
                    v.getContext().startActivity(boardShowIntent);

                }catch (Exception e){
                    // Failures while starting the activity are only printed, so a failed tap
                    // leaves the list as it was.
                    e.printStackTrace();
                }

            }
        });
        return v;
    }
    public void setListData(ArrayList<BoardTextList> list) {
        // The reference is replaced, not copied, and notifyDataSetChanged makes the ListView call
        // getCount again and rebind the visible rows.
        listData = list;
        this.notifyDataSetChanged();
    }
}
