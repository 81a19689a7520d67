/*
 * Servlet filter that wraps only JSON-typed HTTP requests before passing them down the chain.
 */
package com.melnelor.settings.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.http.InvalidMediaTypeException;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;

/**
 * 请求过滤器: 把内容类型为 JSON 的请求(application/json 或 *+json)包装成 {@link RequestWrapper},
 * 使请求体可以重复读取, DataAuthInterceptor 由此读取请求体中的参数, 之后控制器仍能读取同一请求体。
 * 其它请求(如 multipart 文件上传、表单)不包装, 原样放行。
 */
@Component
public class HttpServletRequestFilter implements Filter {

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		// The instanceof RequestWrapper test keeps a request that is already wrapped from being
		// wrapped again when the filter runs twice on it.
		if (request instanceof HttpServletRequest && !(request instanceof RequestWrapper) && isJson(request.getContentType())) {
			chain.doFilter(new RequestWrapper((HttpServletRequest) request), response);
		} else {
			chain.doFilter(request, response);
		}
	}

	/**
	 * 内容类型是否为 JSON; 没有或无法解析的内容类型不算。
	 */
	private static boolean isJson(String contentType) {
		if (contentType == null || contentType.trim().isEmpty()) {
			return false;
		}
		try {
			MediaType type = MediaType.parseMediaType(contentType);
			// For example, "application/json;charset=UTF-8" matches on type and subtype with its
			// parameters ignored, "application/problem+json" matches by suffix, and "text/plain"
			// matches neither.
			return MediaType.APPLICATION_JSON.equalsTypeAndSubtype(type) || type.getSubtype().endsWith("+json");
		} catch (InvalidMediaTypeException e) {
			return false;
		}
	}
}
