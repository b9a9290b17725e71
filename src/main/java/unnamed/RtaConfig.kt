package unnamed

/** The config a StubHolder hands out. */
class RtaConfig
