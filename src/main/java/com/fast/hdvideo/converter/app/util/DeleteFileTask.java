/*
 * AsyncTask that deletes one file path in the background while a non-cancelable progress dialog
 * covers the screen. onPreExecute shows the dialog on the UI thread and onPostExecute dismisses
 * it.
 */
package com.fast.hdvideo.converter.app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.eac.total.myvideo.convertr.R;

import java.io.File;

public class DeleteFileTask extends AsyncTask<String, Void, String> {
    Context context;

    ProgressDialog progressDialog;

    public DeleteFileTask(Context c) {
        this.context = c;
    }

    @Override
    protected String doInBackground(String... path) {
        return this.deleteFile(path);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(this.context.getResources().getString(R.string.deleting));
        this.progressDialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        this.dismissProgress(result);
    }

    /**
     * Only the first path is used and a missing file is skipped; the result is always null.
     */
    protected String deleteFile(String... path) {
        File file = new File(path[0]);
        if (file.exists()) {
            file.delete();
        }
        return null;
    }

    protected void dismissProgress(String result) {
        // Relies on the dialog created in onPreExecute.
        this.progressDialog.dismiss();
    }
}
