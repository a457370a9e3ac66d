package app.ui.components3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BusinessCenter
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Description
import androidx.compose.material.icons.rounded.FamilyRestroom
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material.icons.rounded.People
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons built on first use: the contact categories, the file result's document and the picker row's select mark. */
object LazyIcons {
    @JvmField val familyIcon: Lazy<ImageVector> = lazy { Icons.Rounded.FamilyRestroom }
    @JvmField val friendIcon: Lazy<ImageVector> = lazy { Icons.Rounded.People }
    @JvmField val partnerIcon: Lazy<ImageVector> = lazy { Icons.Rounded.Favorite }
    @JvmField val clientIcon: Lazy<ImageVector> = lazy { Icons.Rounded.BusinessCenter }
    @JvmField val colleagueIcon: Lazy<ImageVector> = lazy { Icons.Rounded.Groups }
    @JvmField val documentIcon: Lazy<ImageVector> = lazy { Icons.Rounded.Description }
    @JvmField val selectIcon: Lazy<ImageVector> = lazy { Icons.Rounded.ChevronRight }
}
