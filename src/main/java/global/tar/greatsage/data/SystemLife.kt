/*
 * Bundles LifeCores, LifeHorizon and LifeBands with an ovr value; each part defaults to its
 * no-argument constructor.
 */
package global.tar.greatsage.data

data class SystemLife(
    val cores: LifeCores = LifeCores(),
    val ovr: Int = 0,
    val horizon: LifeHorizon = LifeHorizon(),
    val bands: LifeBands = LifeBands()
)
