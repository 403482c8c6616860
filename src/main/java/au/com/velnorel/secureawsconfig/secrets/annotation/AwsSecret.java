/*
 * A field marker kept at runtime; its secretKey is appended to the Secrets Manager reference path
 * before the Parameter Store lookup.
 */
package au.com.velnorel.secureawsconfig.secrets.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface AwsSecret {
    String secretKey();
}
