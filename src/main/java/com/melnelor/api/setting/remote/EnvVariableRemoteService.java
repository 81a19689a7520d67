package com.melnelor.api.setting.remote;

/**
 * 环境变量远程服务（由 EnvVariableController 实现）
 */
public interface EnvVariableRemoteService {
}
