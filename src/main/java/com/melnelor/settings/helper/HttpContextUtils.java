/*
 * Holds one static helper that reads a wrapped request's buffered body as text; the private
 * constructor keeps the class from being instantiated.
 */
package com.melnelor.settings.helper;

import com.melnelor.settings.filter.RequestWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.springframework.util.StreamUtils;

/**
 * 请求上下文工具。
 */
public class HttpContextUtils {

	private HttpContextUtils() {
	}

	/**
	 * 以 UTF-8 文本返回包装请求保存的请求体; 没有请求体时返回空字符串。可重复调用。
	 */
	public static String getBodyString(RequestWrapper request) throws IOException {
		// Always decodes as UTF-8, unlike RequestWrapper.getReader, which uses the request's
		// declared charset.
		try (InputStream in = request.getInputStream()) {
			return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
		}
	}
}
