/*
 * Injects values from AWS Systems Manager Parameter Store into bean fields marked with
 * AwsParameter or AwsSecret, before each bean's initialization callbacks run. An instance-profile
 * credentials provider is registered only when no other provider bean exists, and whichever
 * provider is used feeds the one SsmClient that the post-processor shares across every lookup.
 */
package au.com.velnorel.secureawsconfig.config;

import au.com.velnorel.secureawsconfig.parameters.annotation.AwsParameter;
import au.com.velnorel.secureawsconfig.secrets.annotation.AwsSecret;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.ReflectionUtils;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.auth.credentials.InstanceProfileCredentialsProvider;
import software.amazon.awssdk.services.ssm.SsmClient;

@Configuration
public class AWSSecureConfigConfiguration {
  @Bean
  @ConditionalOnMissingBean
  public AwsCredentialsProvider defaultAWSCredentialsProvider() {
    // if no other AwsCredentialsProvider has been specified we will use an AWS InstanceProfileCredentialsProvider
    return InstanceProfileCredentialsProvider.create();
  }

  @Bean
  public BeanPostProcessor awsValueBeanPostProcessor(AwsCredentialsProvider credentialsProvider) {
    // Built once when the post-processor bean is created, so every annotated field in every bean
    // reuses this client.
    SsmClient ssmClient = SsmClient.builder().credentialsProvider(credentialsProvider).build();
    return new BeanPostProcessor() {
      @Override
      public Object postProcessBeforeInitialization(Object bean, String beanName) {
        ReflectionUtils.doWithFields(bean.getClass(), field -> {
          AwsParameter parameter = field.getAnnotation(AwsParameter.class);
          AwsSecret secret = field.getAnnotation(AwsSecret.class);
          if (parameter != null || secret != null) {
            // AwsParameter wins when both annotations are present; a secretKey of db-pass becomes
            // /aws/reference/secretsmanager/db-pass.
            String name = parameter != null ? parameter.name() : "/aws/reference/secretsmanager/" + secret.secretKey();
            field.setAccessible(true);
            // Decryption returns SecureString values as plaintext, and the value is a String, so
            // the field must accept a String.
            field.set(bean, ssmClient.getParameter(r -> r.name(name).withDecryption(true)).parameter().value());
          }
        });
        return bean;
      }
    };
  }
}
