/*
 * A field marker kept at runtime; its name gives the full Parameter Store path that the
 * post-processor reads into the field.
 */
package au.com.velnorel.secureawsconfig.parameters.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Documented
public @interface AwsParameter {
    String name();
}
