package app.di;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import je.b0;
import je.c0_2;
import je.s_2;
import je.x_2;

public final class RequestHeaderInterceptor implements s_2 {

    // Proceeds with a rebuilt copy of the original request.
    @Override
    public final c0_2 a(oe.f_2 chain) throws IOException {
        x_2 original = chain.f;
        original.getClass();
        new LinkedHashMap<>();
        String method = original.c;
        b0 body = original.e;
        Map originalTags = original.f;
        Map tags;
        // The tags are copied, so the rebuilt request never shares the original's map.
        if (originalTags.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(originalTags);
        }
        je.q_2.a_2 headersBuilder = original.d.i();
        je.r_2 url = original.b;
        // A request without a URL cannot be rebuilt and fails with IllegalStateException.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        je.q_2 headers = headersBuilder.c();
        byte[] emptyBytes = ke.c_2.a;
        Map immutableTags;
        // Empty tags use ld.q_2.v rather than wrapping a fresh empty copy.
        if (tags.isEmpty()) {
            immutableTags = ld.q_2.v;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            wd.i_2.e(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // Method, body and headers carry over unchanged from the original.
        return chain.c(new x_2(url, method, headers, body, immutableTags));
    }
}
