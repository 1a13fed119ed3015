/*
 * Runs one request on a worker thread and reports the outcome to the ResponseHandler as a Message.
 * Its what field encodes the case: 0 for success with the parsed body, 1 for a non-200 reply with
 * its failure body, 2 for no response or a non-parsing exception, 4 for no network, and 5 for a
 * fastjson parse failure. ApiCall.execute creates the task and hands it to the thread pool, and
 * the handler turns these codes into listener callbacks.
 */
package com.peldetra.application.Data.api.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONException;

class RequestTask implements Runnable {
    private Handler handler;
    private Context context;
    private RequestSpec spec;
    private String accessToken;
    
    public RequestTask(Context context, RequestSpec spec, String accessToken, Handler handler) {
        this.context = context;
        this.spec = spec;
        this.handler = handler;
        this.accessToken = accessToken;
    }

    @Override
    public void run() {
        ApiResponse response = null;
        Message msg = Message.obtain();

        try {
            // Checked here as well, because retries, token refresh calls and resumed parent calls
            // reach execute without passing through startRequest's check.
            if(!NetworkStatus.isNetworkAvailable(context)) {
                msg.what = 4;
                msg.obj = null;
               
                handler.sendMessage(msg);
                return;
            }

            response = HttpExecutor.getInstance().execute(spec, accessToken);
            
            if (response != null) {
                if (response.isSuccess()) {/*服务器正常返回*/
                    msg.what = 0;
                    msg.obj = response.body;
                   
                    handler.sendMessage(msg);
                } else {/*服务器异常返回*/
                    msg.what = 1;
                    msg.obj = response.body;
                   
                    handler.sendMessage(msg);
                }
            } else {/*无服务器返回*/
                msg.what = 2;
                msg.obj = null;
                
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
        	
            e.printStackTrace();
            
            // fastjson's JSONException escapes from the response parser, so a 200 reply whose body
            // fastjson cannot map gives code 5. Timeouts and other I/O errors fall to code 2,
            // which the handler reports as DATA_RETRIEVAL_TIMEOUT.
            if(e instanceof JSONException) {/*数据解析失败*/
            	msg.what = 5;
            }
            else {
            	msg.what = 2;
            }
            
            // Null whenever execute threw, since response is then still unassigned.
            msg.obj = (response == null) ? null : response.body;
            
            handler.sendMessage(msg);
        }
    }
}
