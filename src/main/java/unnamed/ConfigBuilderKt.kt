package unnamed

/**
 * Creates a configuration, applies [creation] to it and validates it
 *
 * @param creation the builder block for the config
 */
fun buildConfig(creation: ConfigBuilder.() -> Unit): ConfigBuilder {
    // validate runs after creation, so it checks the fully configured builder.
    return ConfigBuilder().apply(creation).also { it.validate() }
}
