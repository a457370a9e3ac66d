/*
 * Immutable record of one tool step: its id, tool name and label, plus status, detail, count,
 * sources, phases, brief, report, trace and card. The masked constructor fills defaults for the
 * fields whose bits are set and always starts with empty sources and a null trace. copy$default
 * derives a new step from an existing one, keeping a field wherever its bit is set. Both paths end
 * in the full constructor, which null-checks tool, label, sources and phases. equals and hashCode
 * cover all twelve fields, treating two nulls as equal and hashing a null as 0.
 */
package app.dashboard;

import global.tar.greatsage.data.ToolTrace;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ToolStep {
    public final String brief;
    public final ToolTrace trace;
    public final Integer count;
    public final kotlinx.serialization.json.JsonObject card;
    public final String detail;
    public final String label;
    /**
     * Never null after construction; the masked constructor sets the shared empty list when bit
     * 128 is set.
     */
    public final List<MinionPhase> phases;
    public final String report;
    /**
     * Raw List; it is empty whenever the step comes from the masked constructor.
     */
    public final List sources;
    /**
     * copy$default never changes this value.
     */
    public final int stepId;
    public final String status;
    public final String tool;

    // Each set bit of mask replaces the matching argument with its default; sources start empty, trace null.
    public ToolStep(int stepId, String tool, String label, String detail, String status, Integer count, List phases, String brief, String report, kotlinx.serialization.json.JsonObject card, int mask) {
        // Bits follow the full constructor's parameter positions: 32 count, 128 phases, 256 brief,
        // 512 report, 2048 card. detail and status pass through whatever the mask is. For example,
        // mask 288 (256+32) makes count and brief null and keeps phases, report and card from the
        // arguments.
        this(stepId, tool, label, detail, status, (mask & 32) != 0 ? null : count, EmptyList.INSTANCE, (mask & 128) != 0 ? EmptyList.INSTANCE : phases, (mask & 256) != 0 ? null : brief, (mask & 512) != 0 ? null : report, null, (mask & 2048) != 0 ? null : card);
    }

    /**
     * tool, label, sources and phases are checked non-null. detail, count, brief, report, trace
     * and card may be null. status is not checked and may be null; hashCode then adds 0 for it.
     */
    public ToolStep(int stepId, String tool, String label, String detail, String status, Integer count, List sources, List phases, String brief, String report, ToolTrace trace, kotlinx.serialization.json.JsonObject card) {
        Intrinsics.checkNotNullParameter(tool, "tool");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(sources, "sources");
        Intrinsics.checkNotNullParameter(phases, "phases");
        this.stepId = stepId;
        this.tool = tool;
        this.label = label;
        this.detail = detail;
        this.status = status;
        this.count = count;
        this.sources = sources;
        this.phases = phases;
        this.brief = brief;
        this.report = report;
        this.trace = trace;
        this.card = card;
    }

    // Each set bit of mask keeps the original value; stepId is always kept and status always taken from the argument.
    public static ToolStep copy$default(ToolStep toolStep, String tool, String label, String detail, String status, Integer count, List sources, List phases, String brief, String report, ToolTrace trace, kotlinx.serialization.json.JsonObject card, int mask) {
        int newStepId = toolStep.stepId;
        // Bits: 2 tool, 4 label, 8 detail, 32 count, 64 sources, 128 phases, 256 brief, 512
        // report, 1024 trace, 2048 card; bit 16 is not read. For example, mask 4095 with a new
        // status keeps every original field except status.
        String newTool = (mask & 2) != 0 ? toolStep.tool : tool;
        String newLabel = (mask & 4) != 0 ? toolStep.label : label;
        String newDetail = (mask & 8) != 0 ? toolStep.detail : detail;
        Integer newCount = (mask & 32) != 0 ? toolStep.count : count;
        List newSources = (mask & 64) != 0 ? toolStep.sources : sources;
        List newPhases = (mask & 128) != 0 ? toolStep.phases : phases;
        String newBrief = (mask & 256) != 0 ? toolStep.brief : brief;
        String newReport = (mask & 512) != 0 ? toolStep.report : report;
        ToolTrace newTrace = (mask & 1024) != 0 ? toolStep.trace : trace;
        kotlinx.serialization.json.JsonObject newCard = (mask & 2048) != 0 ? toolStep.card : card;
        // The checks run on the merged values, so a null tool argument passes when bit 2 keeps the
        // original.
        Intrinsics.checkNotNullParameter(newTool, "tool");
        Intrinsics.checkNotNullParameter(newLabel, "label");
        Intrinsics.checkNotNullParameter(newSources, "sources");
        Intrinsics.checkNotNullParameter(newPhases, "phases");
        // status comes straight from the argument, so passing null clears it.
        return new ToolStep(newStepId, newTool, newLabel, newDetail, status, newCount, newSources, newPhases, newBrief, newReport, newTrace, newCard);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolStep)) {
            return false;
        }
        ToolStep toolStep = (ToolStep) other;
        // Intrinsics.areEqual treats two nulls as equal, so optional fields that are null on both
        // sides match. sources and phases compare by list content.
        if (this.stepId != toolStep.stepId || !Intrinsics.areEqual(this.tool, toolStep.tool) || !Intrinsics.areEqual(this.label, toolStep.label) || !Intrinsics.areEqual(this.detail, toolStep.detail) || !Intrinsics.areEqual(this.status, toolStep.status) || !Intrinsics.areEqual(this.count, toolStep.count) || !Intrinsics.areEqual(this.sources, toolStep.sources) || !Intrinsics.areEqual(this.phases, toolStep.phases) || !Intrinsics.areEqual(this.brief, toolStep.brief) || !Intrinsics.areEqual(this.report, toolStep.report) || !Intrinsics.areEqual(this.trace, toolStep.trace) || !Intrinsics.areEqual(this.card, toolStep.card)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fold follows the constructor's parameter order, multiplying by 31 at each step; int
        // overflow wraps.
        int result = ((((Integer.hashCode(this.stepId) * 31) + this.tool.hashCode()) * 31) + this.label.hashCode()) * 31;
        String str = this.detail;
        int result2 = (((((result + (str == null ? 0 : str.hashCode())) * 31) + (this.status == null ? 0 : this.status.hashCode())) * 31) + (this.count == null ? 0 : this.count.hashCode())) * 31;
        int result3 = (result2 + this.sources.hashCode()) * 31;
        int result4 = (result3 + this.phases.hashCode()) * 31;
        String str2 = this.brief;
        int result5 = ((result4 + (str2 == null ? 0 : str2.hashCode())) * 31);
        String str3 = this.report;
        int result6 = (result5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        ToolTrace toolTrace = this.trace;
        int result7 = ((result6 + (toolTrace == null ? 0 : toolTrace.hashCode())) * 31);
        kotlinx.serialization.json.JsonObject cardValue = this.card;
        // card, the last field, is added without a trailing multiplication by 31.
        return result7 + (cardValue != null ? cardValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field; a null field appears as the text "null".
        return "ToolStep(stepId=" + this.stepId + ", tool=" + this.tool + ", label=" + this.label + ", detail=" + this.detail + ", status=" + this.status + ", count=" + this.count + ", sources=" + this.sources + ", phases=" + this.phases + ", brief=" + this.brief + ", report=" + this.report + ", trace=" + this.trace + ", card=" + this.card + ")";
    }
}
