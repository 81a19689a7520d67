package com.melnelor.api.setting.remote;

/**
 * 脚本远程服务（由 ScriptController 实现）
 */
public interface ScriptRemoteService {
}
