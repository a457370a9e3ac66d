@file:JvmName("JapaneseLessonReads")

package app.ui.screens3

import app.dashboard.JaRecap
import app.dashboard.JaSchemeSession
import app.dashboard.JaTopicQuestion

/*
 * The Japanese lesson's data (question, course session, recap) under the names the quiz screen
 * reads it by. Each is a field the lesson loader fills under its own name.
 */

/** recognition, production or speak (the question's type). */
val JaTopicQuestion.kind: String get() = type

/** What the learner should say or hear for the answer (expected). */
val JaTopicQuestion.spokenText: String get() = expected

/** The reading of the expected answer (romaji). */
val JaTopicQuestion.answerReading: String get() = romaji

/** Whether the answer is to be written in kanji, so the reveal collapses to it (write). */
val JaTopicQuestion.kanjiReveal: Boolean get() = isWrite

/** The session's place in the course (n). */
val JaSchemeSession.number: Int get() = n

/** Sessions already done (done). */
val JaSchemeSession.completed: Int get() = done

/** Share of the course done, in percent (percent). */
val JaSchemeSession.progressPercent: Int get() = percent

/** This session's lesson (lesson). */
val JaSchemeSession.topic: String get() = lesson

/** The module the lesson belongs to (module). */
val JaSchemeSession.subtitle: String get() = module

/** What passing this session takes (pass). */
val JaSchemeSession.passCriteria: String get() = pass

/** The lesson after this one (nextLesson). */
val JaSchemeSession.nextTopic: String get() = nextLesson

/** The recap line of the last lesson (line). */
val JaRecap.summary: String get() = line

/** The words missed last time: (japanese, reading, english) (missed). */
@Suppress("UNCHECKED_CAST")
val JaRecap.words: List<Triple<String, String, String>> get() = missed as List<Triple<String, String, String>>
