/*
 * Connection contract built on an HttpResponse session. It is opened with a response, sends
 * OutgoingRequest objects, handles HttpExchange values, reports readiness for an int argument and
 * flushes.
 */
package unnamed;

import java.io.IOException;

public interface ProtocolConnection extends BaseConnection
{

    public abstract HttpResponse getSession();

    public abstract void send(OutgoingRequest request)
        throws IOException, ConnectionException;

    public abstract void handle(HttpExchange httpexchange);

    public abstract void open(HttpResponse httpresponse)
        throws ConnectionException;

    public abstract boolean isReady(int i)
        throws IOException;

    public abstract void flush()
        throws IOException;
}
