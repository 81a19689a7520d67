/*
 * Starts the settings service: main passes its arguments to SpringApplication, which builds the
 * Spring context and runs it.
 */
package com.melnelor.settings;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 设置服务启动类: 扫描 com.melnelor, 以便控制器、服务、拦截器与 stubs/ 中的替代实现都成为 Bean。
 */
@SpringBootApplication(scanBasePackages = "com.melnelor")
public class SettingsApplication {

	public static void main(String[] args) {
		SpringApplication.run(SettingsApplication.class, args);
	}
}
