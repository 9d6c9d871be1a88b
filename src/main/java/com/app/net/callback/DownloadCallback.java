/*
 * Streams a download response into a file, reporting progress through the client's delivery and
 * allowing cancellation. setTarget must run before the response arrives, because saveResponseBody
 * writes to filePath plus ".l" and renames it to filePath only when the byte count reaches the
 * content length. state is 0 before saving, 1 while writing and 2 after. cancel uses state with
 * the cancelled flag so that event 5 is posted once, either by cancel itself or by the copy loop.
 */
package com.app.net.callback;

import android.text.TextUtils;

import com.app.utiles.other.Logger;
import com.lib.net.callback.CallTask;
import com.lib.net.callback.Client;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文件下载任务
 */
public class DownloadCallback extends CallTask<ResponseBody> {
	private Call<ResponseBody> call;
	private boolean cancelled;
	private String url;
	private String filePath;
	private int state;
	
	public DownloadCallback(Client target, Call<ResponseBody> call) {
		super(call);
		this.call = call;
		listener = target;
	}

	public DownloadCallback(Client target, Call<ResponseBody> call, Object tag) {
		super(call, tag);
		this.call = call;
		listener = target;
	}

	public DownloadCallback(Client target, Call<ResponseBody> call, String requestName, Object tag) {
		super(call, requestName, tag);
		this.call = call;
		listener = target;
	}

	@Override
	public void handleResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		saveResponseBody(response);
	}
	
	public void setTarget(String url, String filePath)
	{
		this.url = url;
		this.filePath = filePath;
	}
	
	/**
	 * 删除未下载完的临时文件
	 */
	public void deleteTempFile()
	{
		if(TextUtils.isEmpty(filePath))
			return;
		File do_bak = new File(filePath + ".l");	//所有未下载完的文件，都应后缀.l
		if (do_bak.exists()) {
			do_bak.delete();
		}
	}
	
	/**
	 * 中断请求
	 */
	public void cancel()
	{
		if(call != null)
			call.cancel();
		// A second cancel still cancels the call but posts nothing.
		if(cancelled)
			return;
		cancelled = true;
		
		// In state 1, the copy loop sees cancelled on its next read and posts the event itself; in
		// state 2 saving has already ended.
		if(state == 2)
		{
			return;
		}
		if(state == 0)	//	发送中断状态
		{
			postCancelEvent();
		}
	}
	
	/**
	 * 发送请求中断事件
	 */
	private void postCancelEvent()
	{
		listener.getDefaultDelivery().post(5, url, filePath, 0, 0);
	}
	
	/**
	 * 保存到本地
	 */
	protected void saveResponseBody(Response<ResponseBody> body) {
		if(cancelled)
			return;
		state = 1;
		String fileName = filePath;
		File do_out = new File(fileName + ".l");  //所有未下载完的文件，都应后缀.l
		InputStream is = body.body().byteStream();
		long total_len = body.body().contentLength();
		Client.Delivery delivery = listener.getDelivery(false);
		delivery.post(1, url, filePath, 0, total_len);
		long total = 0;
		int defaultBufferSize = 1024;
		OutputStream outs = null;
		try {
			// the reply is always the whole file (no Range is asked), so a left-over .l starts over
			outs = new FileOutputStream(do_out);
			byte[] buf = new byte[defaultBufferSize];
			int len = 0;
			// Example: with contentLength 3000 and reads of 1024, 1024 and 952 bytes, totals 1024
			// and 2048 post 2, and 3000 renames the file and posts 3.
			while ((len = is.read(buf)) != -1) {
				Logger.log("---", "断开连接" + cancelled);
				if(cancelled)
				{
					postCancelEvent();
					break;
				}
				outs.write(buf, 0, len);
				total += len;
				if (total == total_len) {
					File desFile = new File(filePath);
					do_out.renameTo(desFile);
					delivery.post(3, url, filePath, total, total_len);
				} else
					delivery.post(2, url, filePath, total, total_len);
			}
			outs.close();
			is.close();
			// contentLength is -1 when the length is unknown, so total never matched it in the
			// loop. In that case the file is renamed here and 3 is posted with total as both
			// counts.
			if (!cancelled && total_len < 0) {
				do_out.renameTo(new File(filePath));
				delivery.post(3, url, filePath, total, total);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A read or write failure posts 4 and leaves the .l file behind for deleteTempFile.
			delivery.post(4, url, filePath, total, total_len);
		} finally {
			closeQuietly(outs);
			closeQuietly(is);
		}
		state = 2;
	}

	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}
}
