// Stand-in for the card tokenizer SDK's answer callback (see t.a.a.a): it receives the token
// object, or an error object without "id".
package t.a.a.d;

import org.json.JSONObject;

public interface a {
    void a(JSONObject result);
}
