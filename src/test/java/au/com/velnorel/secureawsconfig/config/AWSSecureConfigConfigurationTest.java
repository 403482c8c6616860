/*
 * Starts a Spring test context with only AWSSecureConfigConfiguration and checks that fields
 * marked AwsParameter and AwsSecret come out holding the expected values.
 */
package au.com.velnorel.secureawsconfig.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import au.com.velnorel.secureawsconfig.parameters.annotation.AwsParameter;
import au.com.velnorel.secureawsconfig.secrets.annotation.AwsSecret;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = AWSSecureConfigConfiguration.class)
class AWSSecureConfigConfigurationTest {
  @AwsParameter(name = "/app/url")
  String url;

  @AwsSecret(secretKey = "app-key")
  String key;

  @Test
  void fillsFieldsFromAws() {
    // Joining both fields with a space checks them in one assertion; a field left null would
    // appear as "null" in the failure message.
    assertEquals("https://app.test k3y", url + " " + key);
  }
}
