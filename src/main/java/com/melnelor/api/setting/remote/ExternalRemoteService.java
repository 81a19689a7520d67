package com.melnelor.api.setting.remote;

import com.melnelor.api.setting.dto.ExternalTypeDTO;

import java.util.List;

/**
 * 外部第三方集成远程服务（由 ExternalController 实现）
 */
public interface ExternalRemoteService {
	/**
	 * 方法: 获取第三方集成类型
	 *
	 * @return List&lt;ExternalTypeDTO&gt; 每种集成类型一项
	 */
	public List<ExternalTypeDTO> getExternalType();
}
