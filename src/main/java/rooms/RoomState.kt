package rooms

/**
 * Used by the Pledge room and the compiled form of the room's look (PledgeScreensKt's tiers): the room's state is
 * its scene, which the look's factory builds (ActionDispatcher kinds 17 and 18: BackdropScene, VillageScene), the
 * look updates from each loaded pledge (SwitchFunction kinds 9 and 11) and RoomFrame draws behind the content.
 */
typealias RoomState = app.scene.DrawOps
