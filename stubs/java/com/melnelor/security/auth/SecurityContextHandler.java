package com.melnelor.security.auth;

import com.melnelor.common.security.vo.UserVO;
import com.melnelor.orup.service.OrupRemoteService;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's sign-in (security context) library.
 * <p>
 * A request is signed in as the directory user whose id it carries in the header
 * {@value #USER_ID_HEADER}. No header, a value that is not a number, or an id the directory does
 * not know means not signed in (null). Callers use the static {@link #getCurrentUser}, so this
 * bean keeps the directory in a static field when Spring creates it; before that every request
 * counts as not signed in.
 */
@Component
public class SecurityContextHandler {

	/** 携带当前用户 id 的请求头 */
	public static final String USER_ID_HEADER = "X-User-Id";

	private static volatile OrupRemoteService directory;

	public SecurityContextHandler(OrupRemoteService orupRemoteService) {
		directory = orupRemoteService;
	}

	/**
	 * 获取当前登录用户,未登录时返回 null。
	 */
	public static UserVO getCurrentUser(HttpServletRequest request) {
		OrupRemoteService orup = directory;
		if (orup == null || request == null) {
			return null;
		}
		String header = request.getHeader(USER_ID_HEADER);
		if (header == null || header.trim().isEmpty()) {
			return null;
		}
		Integer userId;
		try {
			userId = Integer.valueOf(header.trim());
		} catch (NumberFormatException e) {
			return null;
		}
		List<UserVO> found = orup.listUserByIdList(Collections.singletonList(userId));
		return found.isEmpty() ? null : found.get(0);
	}
}
