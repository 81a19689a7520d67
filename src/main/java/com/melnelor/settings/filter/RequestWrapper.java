/*
 * Copies the request body into a byte array in the constructor and serves every later read from
 * that array. getInputStream hands out bytes through a fresh ServletInputStream on each call, and
 * getReader layers a character decoder over one of those streams.
 */
package com.melnelor.settings.filter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.springframework.util.StreamUtils;

/**
 * 可重复读取请求体的请求包装: 创建时读出并保存整个请求体, 之后每次 getInputStream()/getReader()
 * 都从头返回保存的内容, 所以拦截器读过请求体后, 控制器的 @RequestBody 仍能读到它。
 */
public class RequestWrapper extends HttpServletRequestWrapper {

	/** 保存的请求体原始字节 */
	private final byte[] body;

	public RequestWrapper(HttpServletRequest request) throws IOException {
		super(request);
		// Drains the wrapped request's stream here, so the wrapper must be built before anything
		// else reads the body, and the whole body stays in memory for the life of the request.
		this.body = StreamUtils.copyToByteArray(request.getInputStream());
	}

	/**
	 * 每次调用都返回一个从请求体开头读起的新流。
	 */
	@Override
	public ServletInputStream getInputStream() throws IOException {
		ByteArrayInputStream in = new ByteArrayInputStream(body);
		return new ServletInputStream() {
			@Override
			public int read() throws IOException {
				return in.read();
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return in.read(b, off, len);
			}

			@Override
			public boolean isFinished() {
				// Reports finished once every byte has been read; an empty body is finished from
				// the start.
				return in.available() == 0;
			}

			@Override
			public boolean isReady() {
				// The bytes are already in memory, so a read never blocks.
				return true;
			}

			@Override
			public void setReadListener(ReadListener readListener) {
				throw new UnsupportedOperationException("the body is already read");
			}
		};
	}

	/**
	 * 按请求的字符集(未声明时为 UTF-8)读取保存的请求体。
	 */
	@Override
	public BufferedReader getReader() throws IOException {
		String encoding = getCharacterEncoding();
		// An unknown encoding name makes Charset.forName throw, so getReader fails instead of
		// falling back to UTF-8.
		Charset charset = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
		return new BufferedReader(new InputStreamReader(getInputStream(), charset));
	}
}
