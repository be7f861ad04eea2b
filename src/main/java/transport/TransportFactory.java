package transport;

/**
 * Both overloads need a transformer from T to bytes. The one without an Encoding is deprecated.
 */
public interface TransportFactory {

  <T> Transport<T> getTransport(String name,
      Class<T> payloadType,
      Encoding encoding,
      Transformer<T, byte[]> payloadTransformer);

  /**
   * Creates a {@link Transport} instance without an {@link Encoding}.
   *
   * @param name name of the transport
   * @param payloadType the payload type
   * @param payloadTransformer Transformer of the payload to byte[]
   * @param <T> Event payload type
   * @return {@link Transport}
   */
  @Deprecated
  <T> Transport<T> getTransport(String name,
      Class<T> payloadType,
      Transformer<T, byte[]> payloadTransformer);

}
