package com.melnelor.common.util.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * Stand-in for the platform's common library: the outcome of a request, returned as JSON:
 * {"success": true|false, "status": "success"|"failure"|"error", "message": ..., "data": ...}.
 * "failure" is a refused or invalid request, "error" an unexpected fault.
 */
public class Result {

	public static final String SUCCESS = "success";

	public static final String FAILURE = "failure";

	public static final String ERROR = "error";

	private boolean success;

	private String status;

	private String message;

	private Object data;

	public Result(boolean success, String status, String message, Object data) {
		this.success = success;
		this.status = status;
		this.message = message;
		this.data = data;
	}

	public static Result success() {
		return success(null);
	}

	public static Result success(Object data) {
		return new Result(true, SUCCESS, null, data);
	}

	public static Result failure(String message) {
		return new Result(false, FAILURE, message, null);
	}

	public static Result error(String message) {
		return new Result(false, ERROR, message, null);
	}

	/** This result as JSON text (fastjson), null members included. */
	public String toJson() {
		return JSON.toJSONString(this, SerializerFeature.WriteMapNullValue);
	}

	public boolean isSuccess() {
		return success;
	}

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public Object getData() {
		return data;
	}
}
