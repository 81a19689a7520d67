/*
 * Spring MVC configuration that puts the injected DataAuthInterceptor in front of every request
 * path. It leaves out the patterns that the interceptor's static getUrl supplies, and it does this
 * once, when the interceptor registry is built.
 */
package com.melnelor.settings.configurations;

import com.melnelor.settings.interceptor.DataAuthInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 认证适配
 */
@Configuration
public class DataAuthAdapter implements WebMvcConfigurer {

    @Autowired
    private DataAuthInterceptor dataAuthInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(dataAuthInterceptor).addPathPatterns("/**")
        .excludePathPatterns(DataAuthInterceptor.getUrl());
        WebMvcConfigurer.super.addInterceptors(registry);
    }
}
