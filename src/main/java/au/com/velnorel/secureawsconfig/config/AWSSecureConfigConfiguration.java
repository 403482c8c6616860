package au.com.velnorel.secureawsconfig.config;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.auth.credentials.InstanceProfileCredentialsProvider;

@Configuration
public class AWSSecureConfigConfiguration {
  /**
   * Instance-profile credentials come from the host's instance metadata, so off such a host a
   * replacement provider bean must be defined.
   */
  @Bean
  @ConditionalOnMissingBean
  public AwsCredentialsProvider defaultAWSCredentialsProvider() {
    // if no other AWSCredentialsProvider has been specified we will use an AWS InstanceProfileCredentialsProvider
    return InstanceProfileCredentialsProvider.create();
  }
}
