package app.dashboard

/**
 * One scene offered for a conversation in the Japanese dojo's scene list (/japanese/kaiwa/scenes):
 * the key the scene is fetched by, its title, its Japanese line and the setting it plays in.
 */
data class KaiwaPreset(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val jp: String,
    @JvmField val setting: String,
)
