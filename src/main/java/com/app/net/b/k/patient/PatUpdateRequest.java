/*
 * Updates one patient attribute per send. Each update method records a type tag in updateType and
 * calls setPatientInfo, so only its own field is set and the other three are null. execute then
 * enqueues PatUpdateApi.updatePatient and passes updateType to the callback. parseBody returns the
 * AccountRes taken from the result's obj.
 */
package com.app.net.b.k.patient;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.details.PatUpdateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.AccountRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 患者资料更新
 */
public class PatUpdateRequest extends ApiTask {
	public final static int SUCCESS_CODE = 3010;
    public final static int RETRY_CODE = 3011;

	private PatUpdateReq request;
    /**
     * Read when execute builds the callback, so an update method must run before sending.
     * Empty means none was called.
     */
    String updateType = "";

	public PatUpdateRequest(ClientContext clientContext) {
		super(clientContext);
	}

	@Override
	protected void initRequest() {
		request = new PatUpdateReq();
		setRequest(request);
	}

    /**
     * 修改头像
     */
    public void updateAvatar(String patAvatar){
        // Example: updateAvatar("a") leaves updateType "1", patAvatar "a", and areaCode, patIdcard
        // and patName all null.
        updateType = "1";
        setPatientInfo(patAvatar,null,null,null);
    }

    /**
     * 修改名称
     */
    public void updateName(String patName){
        updateType = "2";
        setPatientInfo(null,null,null,patName);
    }

    /**
     * 修改身份证号
     */
    public void updateIdcard(String patIdCard){
        updateType = "3";
        setPatientInfo(null,null,patIdCard,null);
    }

    /**
     * 修改区域code
     */
    public void updateAreaCode(String areaCode){
        updateType = "4";
        setPatientInfo(null,areaCode,null,null);
    }
	/**
     * @param patAvatar  头像链接
     * @param areaCode  区域code
     * @param patIdCard  身份证
     * @param patName    姓名
	 * */
	public void setPatientInfo(String patAvatar,String areaCode,String patIdCard,String patName) {
        // Overwrites all four fields on every call, so passing null clears any value an earlier
        // update left on the same request.
        request.patAvatar = patAvatar;
        request.areaCode = areaCode;
        request.patIdcard = patIdCard;
        request.patName = patName;
	}


    @Override
    protected void execute(Retrofit retrofit, String url) {
        // updateType is read when the callback is built, so a later update call does not change
        // the tag given to a call that is already enqueued.
        retrofit.create(PatUpdateApi.class).updatePatient(getHeaders(), request).enqueue(new ResultCallback<ResultObject<AccountRes>>(this, request ,updateType) {
            @Override
            public Object parseBody(Response<ResultObject<AccountRes>> response) {
                // Returns only the obj payload and drops the ResultObject wrapper.
                return response.body().obj;
            }

            @Override
            public int getWhat(int code) {
                return super.getWhat(SUCCESS_CODE);
            }

            @Override
            public int getWhat(int code, String message) {
                return super.getWhat(RETRY_CODE, message);
            }
        });
    }
}
