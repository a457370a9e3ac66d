package app.ui.evolution

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/*
 * The holdings pieces of the evolution screen (EvolutionScreens.flagship, dormant, holdingsCard,
 * bookTerminal hand on to these): a company (key, name, holdco, status, opens, target, line, mrr)
 * as a full card or a half-width one, the list of companies, and the book (total, accounts, rungs).
 * Lost from the first commit; written from their callers.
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

/** The companies of the evolution (a list of Company): one row each with its status and MRR. */
@Composable
fun HoldingsCard(companies: List<*>) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Holdings", style = MaterialTheme.typography.titleMedium)
            for (item in companies) {
                val company = item as Company
                Row(Modifier.fillMaxWidth()) {
                    Text(company.name, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(company.status, style = MaterialTheme.typography.labelMedium)
                }
                MrrLine(company)
            }
        }
    }
}

/** The book: its total, each account (name, note, amount) and the rungs, the reached ones marked. */
@Composable
fun BookTerminal(book: Book) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(book.total?.let { "$" + EvolutionScreens.formatCount(it) } ?: "—", style = MaterialTheme.typography.headlineSmall)
            for (item in book.accounts) {
                val account = item as BookAccount
                Row(Modifier.fillMaxWidth()) {
                    Column(Modifier.weight(1f)) {
                        Text(account.name, style = MaterialTheme.typography.bodyMedium)
                        account.note?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
                    }
                    Text("$" + EvolutionScreens.formatCount(account.usd), style = MaterialTheme.typography.bodyMedium)
                }
            }
            for (item in book.rungs) {
                val rung = item as BookRung
                Row(Modifier.fillMaxWidth()) {
                    Text((if (rung.reached) "● " else "○ ") + rung.label, Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
                    Text("$" + EvolutionScreens.formatCount(rung.usd), style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}

/** The MRR line of a company: the amount, and with a target the share reached as a bar. */
@Composable
private fun MrrLine(company: Company) {
    val mrr = company.mrr ?: return
    val target = company.target
    Text(if (target != null) "MRR $" + EvolutionScreens.formatCount(mrr) + " of $" + EvolutionScreens.formatCount(target)
        else "MRR $" + EvolutionScreens.formatCount(mrr), style = MaterialTheme.typography.labelMedium)
    if (target != null && target > 0.0) {
        LinearProgressIndicator(progress = { (mrr / target).toFloat().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
    }
}
