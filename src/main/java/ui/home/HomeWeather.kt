package ui.home

/**
 * The home screen's weather at the user's place ("homeWeather" of the dashboard): kind ("clear",
 * ...), temperature in °C when known, cloud cover, wind and precipitation.
 */
data class HomeWeather(
    @JvmField val kind: String,
    @JvmField val tempC: Int?,
    @JvmField val cloud: Int,
    @JvmField val wind: Float,
    @JvmField val precipitation: Float,
)
