package com.melnelor.api.setting.remote;

/**
 * 认证远程服务（由 CredentialController 实现）
 */
public interface CredentialRemoteService {
}
