// Stand-in for Dropbox's servers: HTTPS on 127.0.0.1:443 while the command it is given runs.
const fs = require('fs');
const accounts = {'test-token': {account_id: 'a'.repeat(40), name: {given_name: 'Test', surname: 'User',
  familiar_name: 'Test', display_name: 'Test User', abbreviated_name: 'TU'}, email: 'test@example.com',
  email_verified: true, disabled: false, locale: 'en', referral_link: '', is_paired: false,
  account_type: {'.tag': 'basic'}, root_info: {'.tag': 'user', root_namespace_id: '1', home_namespace_id: '1'}}};
require('https').createServer({pfx: fs.readFileSync(__dirname + '/key.p12'), passphrase: 'secret'}, (q, r) => {
  const send = (code, o) => r.writeHead(code).end(JSON.stringify(o));
  const account = accounts[q.headers.authorization.slice(7)];
  if (!account) return send(401, {error: {'.tag': 'invalid_access_token'}});
  if (q.url == '/2/users/get_current_account') return send(200, account);
  const p = JSON.parse(q.headers['dropbox-api-arg']).path, f = 'target/dropbox' + p;
  fs.mkdirSync('target/dropbox', {recursive: true});
  q.pipe(fs.createWriteStream(f)).on('finish', () => {
    const t = new Date().toISOString().slice(0, 19) + 'Z', rev = Date.now().toString(16);
    send(200, {name: p.slice(1), id: 'id:' + rev, client_modified: t, server_modified: t, rev, size: fs.statSync(f).size});
  });
}).listen(443, '127.0.0.1', () => require('child_process').spawn(process.argv[2], process.argv.slice(3),
  {stdio: 'inherit'}).on('exit', c => process.exit(c)));
