// Stand-in for AWS on localhost:4566: GetParameter and EC2 instance metadata.
const values = { '/app/url': 'https://app.test', '/aws/reference/secretsmanager/app-key': 'k3y' };
require('http').createServer((req, res) => {
  let body = '';
  req.on('data', chunk => body += chunk).on('end', () => res.end(req.method == 'POST'
    ? JSON.stringify({ Parameter: { Value: values[JSON.parse(body).Name] } })
    : req.url.endsWith('/') ? 'role' : JSON.stringify({ AccessKeyId: 'id', SecretAccessKey: 'key', Expiration: '2100-01-01T00:00:00Z' })));
}).listen(4566);
