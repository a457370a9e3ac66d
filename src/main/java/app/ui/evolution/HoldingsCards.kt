package app.ui.evolution

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/*
 * The holdings pieces of the evolution screen (EvolutionScreens.flagship, dormant, holdingsCard,
 * bookTerminal hand on to these): a company (key, name, holdco, status, opens, target, line, mrr)
 * as a full card or a half-width one, the list of companies, and the book (total, accounts, rungs).
 */

/** A company as a full card: name, holdco, its line, status and opening, and the MRR against its target. */
@Composable
fun FlagshipCard(company: Company) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(company.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            company.holdco?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
            company.line?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            Text(listOfNotNull(company.status, company.opens).joinToString(" · "), style = MaterialTheme.typography.labelSmall)
            MrrLine(company)
        }
    }
}

/** A company that is not live, as a card in a pair row ([modifier] gives its share of the row). */
@Composable
fun DormantCard(company: Company, modifier: Modifier) {
    Card(modifier) {
        Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(company.name, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(company.status, style = MaterialTheme.typography.labelSmall)
            company.opens?.let { Text(it, style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        }
    }
}

/**
 * The companies of the evolution (V2Showcase.kt's HoldingsCard, the page's "companies" item): an EvoCard
 * whose body is EvolutionContent's holdings kind (whose key this keeps): the count of the live companies
 * (status "live", the body's own test) and their MRR this month, then each holdco's companies, the live
 * ones as full cards, the others two to a row.
 */
@Composable
fun HoldingsCard(companies: List<*>) {
    val all = java.util.ArrayList(companies)
    val live = java.util.ArrayList(all.filter { (it as Company).status == "live" })
    val monthly = live.sumOf { (it as Company).mrr ?: 0.0 }
    val body = rememberComposableLambda(-2026201835, true, EvolutionContent(live, monthly, all, 1))
    EvoKitKt.EvoCard(null, 0f, body, currentComposer, 0, 3)
}

/**
 * The book (V2Showcase.kt's BookTerminal, the page's "book" item): an EvoCard whose body is
 * EvolutionContent's book kind (whose key this keeps): the total (the book's, else its accounts' sum),
 * the next rung not reached and the gain it asks, the breakdown and the accounts.
 */
@Composable
fun BookTerminal(book: Book) {
    val total = book.total ?: book.accounts.sumOf { (it as BookAccount).usd }
    val next = book.rungs.firstOrNull { !(it as BookRung).reached }
    val body = rememberComposableLambda(339547835, true, EvolutionContent(book, total, next, 0))
    EvoKitKt.EvoCard(null, 0f, body, currentComposer, 0, 3)
}

/** The MRR line of a company: the amount, and with a target the share reached on the revenue ring (EvolutionScreens.revenueRing). */
@Composable
private fun MrrLine(company: Company) {
    val mrr = company.mrr ?: return
    val target = company.target
    Text(if (target != null) "MRR $" + EvolutionScreens.formatCount(mrr) + " of $" + EvolutionScreens.formatCount(target)
        else "MRR $" + EvolutionScreens.formatCount(mrr), style = MaterialTheme.typography.labelMedium)
    if (target != null && target > 0.0) {
        revenueRing(mrr, target)
    }
}
