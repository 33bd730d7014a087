package com.ralsadex.mig.commonframework.common.Inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <br> ClassName:   Select
 * <br> Description:
 * <br> 1、字段绑定多个字段，判断select状态
 */

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Select {
    //selected 是选中的状态下的文案，noSelected 是非选中的状态下的文案
    String selected();
    // noSelected defaults to an empty string, so a field may declare only the selected-state text.
    String noSelected() default "";
}
