package com.melnelor.bdf.base.common.result;

/**
 * Stand-in for the platform's common library (bdf): the same result shape as
 * com.melnelor.common.util.data.Result, already turned into JSON text.
 */
public final class Result {

	private Result() {
	}

	public static String success() {
		return com.melnelor.common.util.data.Result.success().toJson();
	}

	public static String success(Object data) {
		return com.melnelor.common.util.data.Result.success(data).toJson();
	}

	public static String fail(String message) {
		return com.melnelor.common.util.data.Result.failure(message).toJson();
	}
}
