package com.melnelor.api.setting.remote;

/**
 * 工作时段远程服务（由 WorkDateLineController 实现）
 */
public interface WorkDateLineRemoteService {
}
