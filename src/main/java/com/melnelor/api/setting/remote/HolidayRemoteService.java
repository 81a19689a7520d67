package com.melnelor.api.setting.remote;

/**
 * 节假日远程服务（由 HolidayController 实现）
 */
public interface HolidayRemoteService {
}
