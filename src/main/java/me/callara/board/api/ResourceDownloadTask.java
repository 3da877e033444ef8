/*
 * Downloads a set of named resources in one POST and writes each to storage through
 * BaseUtil.saveFile. onPreExecute resets the progress bar. doInBackground sends the requested
 * names, buffers the whole binary reply while publishing byte counts that onProgressUpdate shows,
 * then splits the reply into records. Success ends in onPostExecute, which hands the callback a
 * null message. Any exception cancels the task, so onCancelled hands the callback a message with
 * HttpResult false.
 */
package me.callara.board.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import me.callara.board.base.BaseUtil;
import me.callara.board.model.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * As an AsyncTask, it runs only doInBackground off the UI thread; the other overrides run on the
 * UI thread.
 */
public class ResourceDownloadTask extends AsyncTask<Void, Integer, Void> {
    private Context context;
    private ProgressBar progressBar;
    private TextView textProgress;
    private String strProgress;
    private ArrayList<Resource> listResource;

    private Handler.Callback callback;

    public ResourceDownloadTask(Context context, ProgressBar progressBar, TextView textProgress, String strProgress, ArrayList<Resource> listResource, Handler.Callback callback) {
        this.context = context;
        this.textProgress = textProgress;
        this.progressBar = progressBar;
        this.strProgress = strProgress;
        this.listResource = listResource;

        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    @Override
    protected Void doInBackground(Void... params) {
        HttpURLConnection httpURLConnection = null;
        try {
            JSONObject argJObject = new JSONObject();

            // The request body is an object whose listResourceName array holds one resourceName
            // entry per Resource, in list order.
            JSONArray jArrayListResource = new JSONArray();
            for (int i = 0; i < listResource.size(); i++) {
                Resource resource = listResource.get(i);
                JSONObject jObjectResource = new JSONObject();
                Log.d("test", ">>>" + resource.getResourceName());
                jObjectResource.put("resourceName", resource.getResourceName());
                jArrayListResource.put(jObjectResource);
            }

            argJObject.put("listResourceName", jArrayListResource);
            URL url = new URL(System.getProperty("board.server", "http://www.board-server.example:8743") + "/download.api");

            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setAllowUserInteraction(false);
            httpURLConnection.setRequestProperty("Content-Type", "text/plain");

            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            dataOutputStream.write(argJObject.toString().getBytes());
            dataOutputStream.flush();

            DataInputStream dataInputStream = new DataInputStream(httpURLConnection.getInputStream()); // 스트리밍으로 연결
            // getContentLength returns -1 when the reply carries no length header.
            int totalDataSize = httpURLConnection.getContentLength();
            progressBar.setMax(totalDataSize);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int currentReadBytesLength = 0;
            byte[] buffer = new byte[1024 * 1024];
            // The whole body is held in memory before any parsing. Each publishProgress carries
            // the running total, not the size of the chunk just read.
            while (true) {
                int readBytesLength = dataInputStream.read(buffer);
                // read returns -1 at end of stream.
                if (readBytesLength <= 0) break;
                currentReadBytesLength += readBytesLength;
                publishProgress(currentReadBytesLength);
                byteArrayOutputStream.write(buffer, 0, readBytesLength);
            }

            // response: resource count, then per resource a length-prefixed name and length-prefixed data
            ByteBuffer byteBuffer = ByteBuffer.wrap(byteArrayOutputStream.toByteArray());
            // ByteBuffer reads ints big-endian. For example, one resource named a.png with 3 bytes
            // is int 1, int 5, five name bytes, int 3, three data bytes: 20 bytes in all. A short
            // body throws BufferUnderflowException, which cancels the task, and files saved before
            // that point stay written.
            int resourceCount = byteBuffer.getInt();
            for (int i = 0; i < resourceCount; i++) {
                int resourceNameLength = byteBuffer.getInt();
                byte[] resourceNameBytes = new byte[resourceNameLength];
                byteBuffer.get(resourceNameBytes);
                // The name bytes are decoded with the platform default charset.
                String resourceName = new String(resourceNameBytes);

                int resourceLength = byteBuffer.getInt();
                byte[] resourceBytes = new byte[resourceLength];
                byteBuffer.get(resourceBytes);

                // The check comes after both reads, so a skipped record still moves the buffer to
                // the start of the next one.
                if (!isRelativeResourceName(resourceName)) {
                    Log.d("test", "skip resource: " + resourceName);
                    continue;
                }
                BaseUtil.saveFile(context, resourceName, resourceBytes);
            }

            dataOutputStream.close();
            byteArrayOutputStream.close();
            dataInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // 받지 못했으면 완료가 아니라 취소로 끝나, onCancelled 가 실패를 알린다
            cancel(false);
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return null;
    }

    /**
     * Rejects empty names, names starting with a slash or backslash, and any name holding a colon
     * or NUL. It also rejects a name with a .. segment after splitting on either slash. For
     * example, img/../x is rejected, while img/a..b passes because a..b is not a whole segment.
     */
    private static boolean isRelativeResourceName(String name) {
        if (name.isEmpty() || name.startsWith("/") || name.startsWith("\\") || name.indexOf(':') >= 0 || name.indexOf('\0') >= 0) {
            return false;
        }
        for (String part : name.split("[/\\\\]")) {
            if (part.equals("..")) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // values[0] is the cumulative byte count. The text shows it against the bar's max, which
        // doInBackground set to the content length.
        progressBar.setProgress(values[0]);
        textProgress.setText(strProgress + "\n" + BaseUtil.makeCommaType(values[0]) + "/" + BaseUtil.makeCommaType(progressBar.getMax()) + "byte");
    }

    @Override
    protected void onPostExecute(Void result) {
        // A null message signals success, so the callback must accept null.
        callback.handleMessage(null);
    }

    @Override
    protected void onCancelled() {
        // 완료는 null, 실패나 취소는 HttpResult false 를 담은 메시지
        Message msg = Message.obtain();
        msg.getData().putBoolean("HttpResult", false);
        callback.handleMessage(msg);
    }
}
