/*
 * Describes a remote session as nested callback layers. A ChannelFactory creates channel
 * callbacks, a channel opens sessions, a session opens child sessions and streams, and a stream
 * opens element sessions, so levels can nest to any depth. Each layer has its own end method for
 * closing it. The session also exposes its location, config and session info, and sends byte
 * frames through either a channel or a factory.
 */
package unnamed

public interface RemoteSession {

  val location: String

  val config: ChannelConfig

  val session: SessionInfo

  public interface ChannelCallbacks {

    public fun openSession(channelConfig: ChannelConfig, output: SourceElement): SessionCallbacks

    public fun endChannel()

  }

  /**
   * Adds a way to open a session by an integer id.
   */
  public interface ExtendedChannelCallbacks : ChannelCallbacks {

    public fun openSessionAt(id: Int, rejectionCode: ChannelConfig, rejectionReason: SourceElement): SessionCallbacks

  }

  public interface SessionCallbacks {

    public fun onData(heartbeat: Name, data: ChannelData)

    public fun onStream(streamName: Name, streamConfig: ChannelConfig, streamType: Name)

    public fun openChildSession(streamName: Name, presetStreamConfig: ChannelConfig): SessionCallbacks

    public fun openStream(streamName: Name): StreamCallbacks

    public fun onValue(reason: Name, data: Any)

    public fun endSession()

  }

  public interface StreamCallbacks {

    public fun openElementSession(closeReason: ChannelConfig): SessionCallbacks

    public fun onElementStream(streamConfig: ChannelConfig, producerType: Name)

    public fun onElementData(data: ChannelData)

    public fun onElementValue(input: Any)

    public fun endStream()

  }

  public interface ChannelFactory {

    public fun createChannel(basePath: Name, name: String, didConfig: Any): ChannelCallbacks

    public fun createExtendedChannel(basePath: Name, name: String): ExtendedChannelCallbacks

  }

  public fun sendFrame(channel: ChannelCallbacks, frame: ByteArray): Unit

  public fun sendData(channel: ChannelFactory, frame: ByteArray): Unit

}
