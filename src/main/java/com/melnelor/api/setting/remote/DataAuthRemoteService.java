package com.melnelor.api.setting.remote;

/**
 * 数据权限远程服务（由 DataAuthController 实现）
 */
public interface DataAuthRemoteService {
}
