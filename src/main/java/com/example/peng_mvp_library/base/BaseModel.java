package com.example.peng_mvp_library.base;

/**
 * <p>描述：Model 基类</p>
 */
public interface BaseModel {

}
