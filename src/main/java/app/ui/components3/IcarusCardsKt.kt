/*
 * Renders dashboard cards from loosely typed JSON objects: IcarusCardView reads the "kind" field
 * and routes each card to one composable. That composable reads its numbers with the tolerant
 * getters and wraps its body in CardShell. The getters turn any parse failure into null, so each
 * card supplies its own defaults and a malformed field never throws during composition. Shared
 * pieces such as Eyebrow, GlanceHair, PayoffBar, RingGauge and the pledge and receipt rows build
 * card bodies, while formatUsd and formatCurrency turn amounts into display strings.
 * LocalDarkMode, read by CardShell and Eyebrow, switches their styling, and the JvmName fixes the
 * JVM class name Java callers use.
 */
@file:JvmName("IcarusCardsKt")
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.compose.ThemeColors
import app.theme.TextStyles
import app.ui.charts.LineChart
import app.ui.effects.frostedGlass
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.regex.Pattern

/**
 * Defaults to false when nothing provides it; being static, a new provided value recomposes the
 * whole subtree under the provider rather than only the readers.
 */
@JvmField val LocalDarkMode = staticCompositionLocalOf { false }

/**
 * Gold accent; titheColor below holds the same colour as a raw long.
 */
val PrimaryColor = Color(0xFFE8C46A)

val SecondaryColor = Color(0xFF7FD8A0)

/** The tithe's and the Grey Sparrow's colours (PledgeCard's lines) as raw longs for the compiled pledge card body. */
@JvmField val titheColor: Long = PrimaryColor.value.toLong()

/**
 * Color.value is a packed 64-bit ULong, and toLong keeps those same bits, so the long maps back to
 * exactly SecondaryColor.
 */
@JvmField val sparrowColor: Long = SecondaryColor.value.toLong()

/**
 * Dark mode gets frosted glass under a 34% black wash and no border; light mode clips to the shape
 * before painting the theme card colour and a 1dp border, so the corners are cut. Padding comes
 * after the background, so the 16dp inset sits inside the painted area.
 */
@Composable
fun CardShell(modifier:Modifier,content:@Composable ColumnScope.()->Unit) {
    val shape=RoundedCornerShape(22.dp)
    val darkMode=LocalDarkMode.current
    val cardModifier=if(darkMode) modifier.fillMaxWidth().frostedGlass(shape).background(Color.Black.copy(alpha=0.34f),shape) else modifier.fillMaxWidth().clip(shape).background(ThemeColors.card).border(1.dp,ThemeColors.border,shape)
    Column(modifier=cardModifier.padding(16.dp)){content()}
}

/**
 * Missing or unparsable numbers become 0.0 while currency may stay null; paid_pct is narrowed to
 * Float. The five-argument DebtCard returns a composable block that is invoked directly in the
 * shell's column scope.
 */
@Composable
fun DebtCard(card:JsonObject,modifier:Modifier) {
    val currency=getStringOrNull(card,"currency");val current=getDoubleOrNull(card,"current")?:0.0;val original=getDoubleOrNull(card,"original")?:0.0;val paidPct=getDoubleOrNull(card,"paid_pct")?:0.0
    CardShell(modifier){DebtCard(card,current,currency,original,paidPct.toFloat()).invoke(this,currentComposer,0)}
}

/**
 * Each read is guarded separately: a summary that is not an object gives null, and one element
 * that is not an object, as in [{...}, 5], makes the whole debts list empty rather than throwing.
 * Without a summary, net and progress are 0.0.
 */
@Composable
fun DebtsCard(card:JsonObject,modifier:Modifier) {
    val summary=try{card["summary"]?.jsonObject}catch(e:Exception){null}
    val debts=(try{card["debts"]?.jsonArray?.map{it.jsonObject}}catch(e:Exception){null})?:emptyList()
    val net=summary?.let{getDoubleOrNull(it,"net_usd")}?:0.0;val pct=summary?.let{getDoubleOrNull(it,"progress_percent")}?:0.0
    CardShell(modifier){DebtsCard(summary,net,pct.toFloat(),debts).invoke(this,currentComposer,0)}
}

/**
 * The icon is chosen between two drawables when either the theme or LocalDarkMode is dark; the
 * uppercased label takes the remaining width, so the subtitle sits at the right end.
 */
@Composable
fun Eyebrow(text:String,subtitle:String?=null) {
    val useDarkIcon=ThemeColors.isDark||LocalDarkMode.current
    Row(verticalAlignment=Alignment.CenterVertically){
        Image(painterResource(if(useDarkIcon)2131231009 else 2131231010),null,Modifier.size(16.dp))
        Spacer(Modifier.width(7.dp))
        Text(text.uppercase(),Modifier.weight(1f),color=ThemeColors.textTertiary,style=TextStyles.labelStyle)
        if(subtitle!=null)Text(subtitle,color=ThemeColors.textTertiary,style=TextStyles.labelStyle)
    }
}

/**
 * The bar fraction has a floor of 0.02 so a tiny positive value still shows a sliver: 50 of 10,000
 * gives 0.005, drawn as 0.02. Values above max clamp to 1, zero or negative values draw no fill at
 * all, and a non-positive max with a positive value shows the 2% sliver.
 */
@Composable
fun GlanceHair(label:String,value:Double,max:Double) {
    val fraction=if(max>0)((value/max).toFloat()).coerceIn(0.02f,1f)else 0.02f
    Row(verticalAlignment=Alignment.CenterVertically){
        Text(label.uppercase(),Modifier.width(78.dp),color=ThemeColors.textTertiary,style=TextStyles.labelStyle)
        Box(modifier=Modifier.weight(1f).height(3.dp).clip(CircleShape).background(ThemeColors.track)){
            Box(modifier=Modifier.fillMaxHeight().fillMaxWidth(if(value>0)fraction else 0f).clip(CircleShape).background(ThemeColors.textPrimary))
        }
        Spacer(Modifier.width(8.dp))
        Text(formatUsd(value,false),color=ThemeColors.textPrimary,style=TextStyles.valueStyle.copy(fontSize=10.sp))
    }
}

/**
 * The when has no else branch, so a missing or unknown kind renders nothing. Only the trading
 * branch and the code_session branch receive compact.
 */
@Composable
fun IcarusCardView(card:JsonObject,modifier:Modifier=Modifier,compact:Boolean=false) {
    when(getStringOrNull(card,"kind")){
        "icarus_trading"->TradingBalanceCard(card,modifier,compact)
        "icarus_trade"->TradeCard(card,modifier)
        "icarus_debts"->DebtsCard(card,modifier)
        "icarus_debt"->DebtCard(card,modifier)
        "icarus_snowball"->SnowballGlanceCard(card,modifier)
        "icarus_pledge"->PledgeCard(card,modifier)
        "icarus_payment"->PaymentCard(card,modifier)
        "code_session"->androidx.glance.appwidget.protobuf.a0_2.i(card,modifier,compact)
    }
}

/**
 * Forwards every argument unchanged to Sparkline.
 */
@Composable
@JvmName("MoneyCurve")
fun MoneyCurve(values:List<Double>,lineColor:Color,height:Float,selected:Int?,onScrub:(Int?)->Unit) {
    Sparkline(values,lineColor,height,selected,onScrub)
}

/**
 * Only a status of exactly "paid" (case-sensitive) shows PAID; any other value, or none, shows
 * DUE. A null currency prints as empty text.
 */
@Composable
fun PaymentCard(card:JsonObject,modifier:Modifier) {
    val currency=getStringOrNull(card,"currency");val paid=getStringOrNull(card,"status")=="paid"
    val pulse=remember{Animatable(0.6f)}
    LaunchedEffect(Unit){
        pulse.animateTo(1f,infiniteRepeatable(tween(),RepeatMode.Reverse))
    }
    CardShell(modifier){Column{Text(currency?:"");Text(if(paid)"PAID"else"DUE",color=ThemeColors.success)}}
}

/**
 * The Animatable is created once at 0; each new fraction restarts the animation from wherever the
 * bar currently is, toward the clamped target, so 1.4 animates to a full bar.
 */
@Composable
fun PayoffBar(fraction:Float,modifier:Modifier=Modifier) {
    val progress=remember{Animatable(0f)}
    LaunchedEffect(fraction){progress.animateTo(fraction.coerceIn(0f,1f))}
    Box(modifier=modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)).background(ThemeColors.textPrimary.copy(alpha=0.08f))){
        Box(modifier=Modifier.fillMaxWidth(progress.value).fillMaxHeight().clip(RoundedCornerShape(4.dp)).background(Brush.horizontalGradient(listOf(ThemeColors.success.copy(alpha=0.55f),ThemeColors.success))))
    }
}

/**
 * Mode defaults to "owed" and the three amounts default to 0.0. PledgeCardContent takes them as
 * mode, card, given, tithe, sparrow, an order different from the one they are read in, so keep it
 * when editing.
 */
@Composable
fun PledgeCard(card:JsonObject,modifier:Modifier) {
    val mode=getStringOrNull(card,"mode")?:"owed"
    val tithe=getDoubleOrNull(card,"tithe_owed")?:0.0;val sparrow=getDoubleOrNull(card,"sparrow_owed")?:0.0;val given=getDoubleOrNull(card,"given_ytd")?:0.0
    CardShell(modifier){PledgeCardContent(mode,card,given,tithe,sparrow).invoke(this,currentComposer,0)}
}

/**
 * The label is one ellipsized line weighted to the leftover width, so a long label never pushes
 * the value; highlighted changes only the value's colour.
 */
@Composable
@JvmName("PledgeLine")
fun PledgeLine(dotColor:Color,label:String,value:String,highlighted:Boolean=false) {
    Row(modifier=Modifier.fillMaxWidth().padding(vertical=3.dp),verticalAlignment=Alignment.CenterVertically){
        Box(Modifier.size(7.dp).clip(CircleShape).background(dotColor))
        Spacer(Modifier.width(9.dp))
        Text(label,Modifier.weight(1f),color=ThemeColors.textSecondary,fontSize=13.sp,overflow=TextOverflow.Ellipsis,maxLines=1)
        Text(value,color=if(highlighted)ThemeColors.textPrimary else ThemeColors.textSecondary,style=TextStyles.valueStyle.copy(fontSize=14.sp))
    }
}

/**
 * When sub is given it appears as a bordered chip between the label and the value, with 8dp before
 * the value.
 */
@Composable
fun ReceiptRow(label:String,value:String,bold:Boolean=false,sub:String?=null) {
    Row(modifier=Modifier.fillMaxWidth().padding(vertical=4.dp),verticalAlignment=Alignment.CenterVertically){
        Text(label,Modifier.weight(1f),color=ThemeColors.textTertiary,fontSize=13.sp)
        if(sub!=null){
            Text(sub,Modifier.clip(RoundedCornerShape(6.dp)).border(1.dp,ThemeColors.border,RoundedCornerShape(6.dp)).padding(horizontal=6.dp,vertical=2.dp),color=ThemeColors.textSecondary,style=TextStyles.labelStyle)
            Spacer(Modifier.width(8.dp))
        }
        Text(value,color=ThemeColors.textPrimary,fontSize=13.sp,style=TextStyles.valueStyle.copy(fontSize=13.sp))
    }
}

/**
 * The grey track circle is drawn first, and the progress arc paints over it from -90 degrees, the
 * top, clockwise. The sweep is 360 times the animated value, so progress 0.25 draws a quarter
 * ring, and out-of-range inputs are clamped before animating.
 */
@Composable
@JvmName("RingGauge")
fun RingGauge(progress:Float,color:Color,value:String,caption:String,modifier:Modifier=Modifier,size:Dp=96.dp) {
    val animated=remember{Animatable(0f)}
    LaunchedEffect(progress){animated.animateTo(progress.coerceIn(0f,1f))}
    val trackColor=ThemeColors.textPrimary.copy(alpha=0.08f)
    Box(modifier=modifier.size(size),contentAlignment=Alignment.Center){
        Canvas(Modifier.fillMaxSize()){
            val stroke=Stroke(width=8.dp.toPx())
            drawArc(trackColor,-90f,360f,false,style=stroke)
            drawArc(color,-90f,360f*animated.value,false,style=stroke)
        }
        Column(horizontalAlignment=Alignment.CenterHorizontally){
            Text(value,color=ThemeColors.textPrimary,maxLines=1,style=TextStyles.valueStyle.copy(fontSize=17.sp))
            Text(caption,color=ThemeColors.textTertiary,fontSize=9.5.sp,maxLines=1)
        }
    }
}

/**
 * Missing fields fall back to phase 1, the name "Snowball", 0 days and targets of 25,000, 10,000
 * and 100,000. Phase and days are read as integers, so a fractional value such as 2.5 falls back
 * to its default.
 */
@Composable
fun SnowballGlanceCard(card:JsonObject,modifier:Modifier) {
    val phase=getIntOrNull(card,"phase")?:1;val name=getStringOrNull(card,"phase_name")?:"Snowball";val here=getStringOrNull(card,"you_are_here")?:"";val days=getIntOrNull(card,"days_left")?:0
    val siren=getDoubleOrNull(card,"siren")?:0.0;val sirenTarget=getDoubleOrNull(card,"siren_target")?:25000.0;val apt=getDoubleOrNull(card,"apartment")?:0.0;val aptTarget=getDoubleOrNull(card,"apartment_target")?:10000.0
    val book=getDoubleOrNull(card,"book")?:0.0;val bookTarget=getDoubleOrNull(card,"book_target")?:100000.0
    CardShell(modifier){SnowballGlanceCardContent(phase,name,here,siren,sirenTarget,apt,aptTarget,book,bookTarget,days).invoke(this,currentComposer,0)}
}

/**
 * The baseline is the first point, and tooltip values use formatUsd with compact set, which prints
 * two decimals.
 */
@Composable
@JvmName("Sparkline")
fun Sparkline(values:List<Double>,lineColor:Color,height:Float,selected:Int?,onScrub:(Int?)->Unit) {
    // one empty label per point, so no x-axis text is drawn
    val labels=List(values.size){""}
    LineChart(values,labels,lineColor,Modifier.fillMaxWidth().height(height.dp),{v:Double->formatUsd(v,true)},onScrub=onScrub,showLabels=false,baseline=values.firstOrNull(),showGrid=false)
}

/**
 * Direction is lowercased before matching, so "Long_entry" counts as a buy and shows in the
 * success colour; any other text, including empty, shows in the error colour. The lowercased text
 * is what is displayed.
 */
@Composable
fun TradeCard(card:JsonObject,modifier:Modifier) {
    val dir=(getStringOrNull(card,"direction")?:"").lowercase();val isBuy=dir.startsWith("buy")||dir.startsWith("long")
    val color=if(isBuy)ThemeColors.success else ThemeColors.error
    CardShell(modifier){Column{Text(dir,color=color)}}
}

/**
 * A null color falls back to the primary text colour.
 */
@Composable
fun TradeStat(label:String,value:String,modifier:Modifier,color:Color?=null) {
    Column(modifier=modifier,horizontalAlignment=Alignment.Start){Text(label.uppercase(),color=ThemeColors.textTertiary,style=TextStyles.labelStyle);Spacer(Modifier.height(3.dp));Text(value,color=color?:ThemeColors.textPrimary,maxLines=1,style=TextStyles.valueStyle.copy(fontSize=15.sp))}
}

/**
 * Curve points are parsed from their text, and mapNotNull drops non-numeric ones, but a nested
 * array or object throws and empties the whole curve. Zero change counts as up but keeps the
 * neutral line colour, so the change text is green for gains, neutral for zero and red for losses.
 * Compact mode halves the chart to 64 and prints the headline with two decimals. The selected
 * index is whatever the chart reports, and an index outside the curve shows the balance.
 */
@Composable
fun TradingBalanceCard(card:JsonObject,modifier:Modifier,compact:Boolean) {
    val balance=getDoubleOrNull(card,"balance")?:0.0;val change=getDoubleOrNull(card,"change")?:0.0;val pct=getDoubleOrNull(card,"change_pct")?:0.0
    val curve=(try{card["curve"]?.jsonArray?.mapNotNull{it.jsonPrimitive.content.toDoubleOrNull()}}catch(e:Exception){null})?:emptyList()
    val isUp=change>=0; val lineColor=if(change>0)ThemeColors.success else if(change<0)ThemeColors.error else ThemeColors.textPrimary
    var selected by remember{mutableStateOf<Int?>(null)}
    // while scrubbing, the headline shows the value under the finger
    val displayed=selected?.let{i->curve.getOrElse(i){balance}}?:balance
    CardShell(modifier){Column{Text(formatUsd(displayed,compact));Text(formatUsd(change,false)+" ("+pct+"%)",color=if(isUp)lineColor else ThemeColors.error);MoneyCurve(curve,lineColor,if(compact)64f else 128f,selected){selected=it}}}
}

/**
 * The path is parsed once and drawn in its own units, scaled from the top-left by
 * minDimension/340, so a 170px canvas draws it at half size. The flip turns around the vertical
 * axis once every 3000 ms.
 */
@Composable
fun UsdtCoin(modifier:Modifier,size:Dp,spinning:Boolean) {
    val logo=remember{PathParser().parsePathString("M191.19,144.8v0c-1.2.09-7.4.46-21.23.46-11,0-18.81-.33-21.55-.46v0c-42.51-1.87-74.24-9.27-74.24-18.13s31.73-16.25,74.24-18.15v28.91c2.78.2,10.74.67,21.74.67,13.2,0,19.81-.55,21-.66v-28.9c42.42,1.89,74.08,9.29,74.08,18.13s-31.65,16.24-74.08,18.12Zm0-39.25V79.68h59.2V40.23H89.21V79.68H148.4v25.86c-48.11,2.21-84.29,11.74-84.29,23.16s36.18,20.94,84.29,23.16v82.9h42.78V151.83c48-2.21,84.12-11.73,84.12-23.14s-36.09-20.93-84.12-23.15Z").toPath()}
    // previews render the coin without the flip animation
    val angle=if(spinning&&!LocalInspectionMode.current){
        val transition=rememberInfiniteTransition(label="usdt")
        transition.animateFloat(0f,360f,infiniteRepeatable(keyframes{durationMillis=3000}),label="usdtflip").value
    }else 0f
    Canvas(modifier.size(size).graphicsLayer{rotationY=angle}){
        drawCircle(SecondaryColor)
        scale(this.size.minDimension/340f,pivot=Offset.Zero){drawPath(logo,Color.White)}
    }
}

/**
 * A null currency formats as USD; NGN gets a naira sign, grouping and no decimals, so -1234 gives
 * "₦-1,234". Codes outside the matched set print with two decimals followed by the code as given,
 * not uppercased, so 1234.5 with "eur" gives "1,234.50 eur". String.format uses the default
 * locale's separators.
 */
fun formatCurrency(amount:Double,currency:String?):String {
    val cc=currency?.uppercase()?:return formatUsd(amount,true)
    return when(cc){
        "NGN"->String.format("%,.0f",amount).let{"₦$it"}
        "","USD","USDT","USDC"->formatUsd(amount,true)
        else->String.format("%,.2f %s",amount,currency)
    }
}

/**
 * The ^ anchor combined with find means only the first seven characters must match, so any
 * trailing text after the month is ignored. Input that does not match is returned unchanged, and
 * null becomes "". A month of 00 or above 12 yields an empty name, leaving a leading space before
 * the year.
 */
fun formatMonthYear(ym:String?):String {
    val pattern=Pattern.compile("^(\\d{4})-(\\d{2})")
    val match=pattern.matcher(ym.orEmpty()).let{if(it.find())it else null}?:return ym.orEmpty()
    val year=match.group(1);val monthNum=match.group(2).toInt()
    val months=listOf("January","February","March","April","May","June","July","August","September","October","November","December")
    val monthName=months.getOrNull(monthNum-1).orEmpty()
    return "$monthName $year"
}

/**
 * Reads the primitive's text, so quoted numbers such as "12.5" also parse; arrays or objects throw
 * inside jsonPrimitive and are caught as null.
 */
fun getDoubleOrNull(card:JsonObject,key:String):Double? = try{card[key]?.let{it.jsonPrimitive.content.toDoubleOrNull()}}catch(e:Exception){null}

/**
 * Like the double getter, a nested array or object or a non-integer value gives null.
 */
fun getIntOrNull(card:JsonObject,key:String):Int? = try{card[key]?.let{it.jsonPrimitive.intOrNull}}catch(e:Exception){null}

/**
 * contentOrNull gives null for a JSON null, while numbers and booleans come back as their text.
 */
fun getStringOrNull(card:JsonObject,key:String):String? = try{card[key]?.let{it.jsonPrimitive.contentOrNull}}catch(e:Exception){null}

/**
 * The sign is a Unicode minus placed before the dollar sign. Compact mode keeps two decimals and
 * otherwise the amount is rounded to whole units: -1234.56 gives "−$1,234.56" or "−$1,235".
 */
fun formatUsd(amount:Double,compact:Boolean):String {
    val abs=kotlin.math.abs(amount);val prefix=if(amount<0)"−$" else "$"
    val body=if(compact)String.format("%,.2f",abs)else String.format("%,.0f",abs)
    return prefix+body
}

// The JSON readers and formatters above under the names the Java card code calls them by
fun doubleField(card: JsonObject, key: String): Double? = getDoubleOrNull(card, key)

fun numberOrNull(card: JsonObject, key: String): Double? = getDoubleOrNull(card, key)

fun stringField(card: JsonObject, key: String): String? = getStringOrNull(card, key)

fun stringOrNull(card: JsonObject, key: String): String? = getStringOrNull(card, key)

fun intOrNull(card: JsonObject, key: String): Int? = getIntOrNull(card, key)

/**
 * The two overloads differ by the second parameter, and a bare null only fits String?, so
 * formatAmount(x, null) reaches formatCurrency and prints USD with cents.
 */
fun formatAmount(amount: Double, compact: Boolean): String = formatUsd(amount, compact)

fun formatAmount(amount: Double, currency: String?): String = formatCurrency(amount, currency)

fun formatMoney(amount: Double, compact: Boolean): String = formatUsd(amount, compact)

fun formatPeriod(ym: String?): String = formatMonthYear(ym)
