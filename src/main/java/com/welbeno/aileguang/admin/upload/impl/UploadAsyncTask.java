/*
 * Runs one HTTP upload on an AsyncTask and relays onStart, progress, and then either onFinish with
 * the response or onCancel to a listener. The HttpStack reports progress on the background thread
 * to an inner listener, which stores the total and publishes the sent count for onProgressUpdate.
 */
package com.welbeno.aileguang.admin.upload.impl;

import android.os.AsyncTask;

import com.welbeno.aileguang.admin.upload.HttpStack;
import com.welbeno.aileguang.admin.upload.UploadObject;

public class UploadAsyncTask extends AsyncTask<UploadObject, Long, String> {

    private UploadObject mRequest;
    private HttpStack.HttpStackListener mHttpListener;
    private long mTotal;

    private HttpStack.HttpStackListener mInnerHttpStackListener = new HttpStack.HttpStackListener() {

        @Override
        public void onStart(UploadObject request) {
        }

        @Override
        public void onProgress(UploadObject request, long progress, long total) {
            // publishProgress carries only the sent count, so the total is kept in a field that
            // onProgressUpdate reads.
            mTotal = total;
            publishProgress(progress);
        }

        @Override
        public void onFinish(UploadObject request, String response) {
        }

        @Override
        public void onCancel(UploadObject request) {
        }
    };

    private HttpStack mHttp = new HttpClientStack();

    public UploadAsyncTask(HttpStack http, HttpStack.HttpStackListener listener, UploadObject request) {
        if (http != null) {
            mHttp = http;
        }
        mHttpListener = listener;
        mRequest = request;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mHttpListener.onStart(mRequest);
    }

    @Override
    protected String doInBackground(UploadObject... params) {
        // The varargs are ignored; the request always comes from the constructor, so the task runs
        // without arguments.
        return mHttp.performRequest(mRequest, mInnerHttpStackListener);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        mHttpListener.onFinish(mRequest, result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        mHttpListener.onCancel(mRequest);
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        mHttpListener.onProgress(mRequest, values[0], mTotal);
    }

    public void cancel() {
        mHttp.cancel();
        // Passing true interrupts the worker thread; AsyncTask then calls onCancelled instead of
        // onPostExecute.
        cancel(true);
    }

}
