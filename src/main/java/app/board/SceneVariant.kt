package app.board

/**
 * The look a dashboard board's backdrop scene takes. Lost from the first commit; written from its
 * only user, DashboardScreenKt's Board, which takes one as its optional `variant` beside its scene
 * layer and reads no member of it: so it stands here as the type alone.
 */
interface SceneVariant
