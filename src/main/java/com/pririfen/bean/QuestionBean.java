/*
 * Holds one test session's data as a tree of plain mutable objects. The outer bean carries
 * test-level identifiers, counters, timings and flags, plus a list of question beans and a list of
 * deck beans; each question bean carries its own answer-choice and reference-mapping lists. Every
 * member is reached through a getter that returns the stored field and a setter that assigns it,
 * with no validation, defaulting or cross-field logic. Callers build the tree with the implicit
 * no-argument constructors plus setters, in any order, since each setter writes only its own
 * field. Unset fields keep Java defaults: 0, false or null.
 */
package com.pririfen.bean;

import java.util.List;

/**
 * Top of the tree. A caller creates it empty and then sets its fields. Because no setter checks
 * its argument, negative ids, null strings and null lists are all stored exactly as given.
 */
public class QuestionBean {

    /**
     * Session-level sequence number. QuestionListBean has its own sequenceId field, and nothing
     * here keeps the two in step.
     */
    private int sequenceId;
    /**
     * QuestionListBean also has a qbankId. Each bean keeps its own copy, with no link between
     * them.
     */
    private int qbankId;
    /**
     * Kept as an int rather than a boolean, so any integer can be stored. Its getter is getIsSim,
     * not an is-prefixed boolean accessor.
     */
    private int isSim;
    private int testModeId;
    private String testModeName;
    private int questionModeId;
    private String questionModeName;
    private String testName;
    /**
     * Stored count with no link to questionList. It is not recomputed from the questions'
     * isCorrect flags, so a caller that changes answers must set it again.
     */
    private int totalQuestionCorrect;
    /**
     * The three transition counters are separate ints. Nothing requires them to add up to, or stay
     * below, totalQuestionCorrect or the size of questionList.
     */
    private int correctToIncorrect;
    private int incorrectToCorrect;
    private int incorrectToIncorrect;
    /**
     * The unit comes only from the name; no accessor converts it. An int holds up to 2,147,483,647
     * seconds, which is about 68 years, so overflow is not a practical limit for one session.
     */
    private int timeInSeconds;
    /**
     * Stored average, not computed. The bean does not divide timeInSeconds by the number of
     * questions.
     */
    private int averageTimeSpentInSeconds;
    private int otherAverageTimeSpentInSeconds;
    /**
     * isStarted and isEnded are independent booleans. Any combination, including ended but not
     * started, can be stored.
     */
    private boolean isStarted;
    private boolean isEnded;
    private int formId;
    /**
     * The accessors for this field are spelled getBLockId and setBLockId to match the field name
     * as written.
     */
    private int bLockId;
    private int subscriptionId;
    private int lastQuestionVisited;
    private boolean containsMediaQuestion;
    /**
     * This field and the seven after it are typed Object. They accept a reference of any class or
     * null, so a reader must test with instanceof before casting to a concrete type.
     */
    private Object sectionId;
    private Object sectionName;
    private Object difficultyLevelId;
    private Object difficultyLevelName;
    private Object testTypeId;
    private Object testTypeName;
    /**
     * allottedTime and allottedTimeTypeId are both untyped Objects. No accessor combines them into
     * a duration.
     */
    private Object allottedTime;
    private Object allottedTimeTypeId;
    /**
     * userId and testId are plain ints that default to 0 until set. Callers that treat 0 as unset
     * must keep that convention themselves.
     */
    private int userId;
    private int testId;
    /**
     * Stored flag only. It is not derived from isStarted or isEnded.
     */
    private boolean canResume;
    /**
     * The assignment fields are Objects, so an absent assignment is represented only by null or
     * whatever value the caller stores.
     */
    private Object assignmentId;
    private Object canViewAssignmentResult;
    /**
     * These three list-named fields are typed Object rather than List. Unlike questionList and
     * deckList, they carry no element type.
     */
    private Object abstractList;
    private Object newExamYearQuestionList;
    private Object flashCardList;
    /**
     * Starts as null. getQuestionList returns null until setQuestionList runs, so callers must
     * check for null before iterating.
     */
    private List<QuestionListBean> questionList;
    /**
     * Starts as null, like questionList. The outer flashCardList field is separate and is not tied
     * to these decks.
     */
    private List<DeckListBean> deckList;
    /**
     * Typed Object, unlike the int testId. A parent id may therefore be null, which an int field
     * cannot hold.
     */
    private Object parentTestId;

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public Object getParentTestId() {
        return parentTestId;
    }

    public void setParentTestId(Object parentTestId) {
        this.parentTestId = parentTestId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public int getQbankId() {
        return qbankId;
    }

    public void setQbankId(int qbankId) {
        this.qbankId = qbankId;
    }

    public int getIsSim() {
        return isSim;
    }

    public void setIsSim(int isSim) {
        this.isSim = isSim;
    }

    public int getTestModeId() {
        return testModeId;
    }

    public void setTestModeId(int testModeId) {
        this.testModeId = testModeId;
    }

    public String getTestModeName() {
        return testModeName;
    }

    public void setTestModeName(String testModeName) {
        this.testModeName = testModeName;
    }

    public int getQuestionModeId() {
        return questionModeId;
    }

    public void setQuestionModeId(int questionModeId) {
        this.questionModeId = questionModeId;
    }

    public String getQuestionModeName() {
        return questionModeName;
    }

    public void setQuestionModeName(String questionModeName) {
        this.questionModeName = questionModeName;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getTotalQuestionCorrect() {
        return totalQuestionCorrect;
    }

    public void setTotalQuestionCorrect(int totalQuestionCorrect) {
        this.totalQuestionCorrect = totalQuestionCorrect;
    }

    public int getCorrectToIncorrect() {
        return correctToIncorrect;
    }

    public void setCorrectToIncorrect(int correctToIncorrect) {
        this.correctToIncorrect = correctToIncorrect;
    }

    public int getIncorrectToCorrect() {
        return incorrectToCorrect;
    }

    public void setIncorrectToCorrect(int incorrectToCorrect) {
        this.incorrectToCorrect = incorrectToCorrect;
    }

    public int getIncorrectToIncorrect() {
        return incorrectToIncorrect;
    }

    public void setIncorrectToIncorrect(int incorrectToIncorrect) {
        this.incorrectToIncorrect = incorrectToIncorrect;
    }

    public int getTimeInSeconds() {
        return timeInSeconds;
    }

    public void setTimeInSeconds(int timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public int getAverageTimeSpentInSeconds() {
        return averageTimeSpentInSeconds;
    }

    public void setAverageTimeSpentInSeconds(int averageTimeSpentInSeconds) {
        this.averageTimeSpentInSeconds = averageTimeSpentInSeconds;
    }

    public int getOtherAverageTimeSpentInSeconds() {
        return otherAverageTimeSpentInSeconds;
    }

    public void setOtherAverageTimeSpentInSeconds(int otherAverageTimeSpentInSeconds) {
        this.otherAverageTimeSpentInSeconds = otherAverageTimeSpentInSeconds;
    }

    /**
     * Named isIsStarted because the boolean getter adds the is prefix to a field already named
     * isStarted. Under JavaBeans introspection the property is therefore called isStarted, and
     * isIsEnded works the same way.
     */
    public boolean isIsStarted() {
        return isStarted;
    }

    public void setIsStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }

    public boolean isIsEnded() {
        return isEnded;
    }

    public void setIsEnded(boolean isEnded) {
        this.isEnded = isEnded;
    }

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public int getBLockId() {
        return bLockId;
    }

    public void setBLockId(int bLockId) {
        this.bLockId = bLockId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public int getLastQuestionVisited() {
        return lastQuestionVisited;
    }

    public void setLastQuestionVisited(int lastQuestionVisited) {
        this.lastQuestionVisited = lastQuestionVisited;
    }

    public boolean isContainsMediaQuestion() {
        return containsMediaQuestion;
    }

    public void setContainsMediaQuestion(boolean containsMediaQuestion) {
        this.containsMediaQuestion = containsMediaQuestion;
    }

    public Object getSectionId() {
        return sectionId;
    }

    public void setSectionId(Object sectionId) {
        this.sectionId = sectionId;
    }

    public Object getSectionName() {
        return sectionName;
    }

    public void setSectionName(Object sectionName) {
        this.sectionName = sectionName;
    }

    public Object getDifficultyLevelId() {
        return difficultyLevelId;
    }

    public void setDifficultyLevelId(Object difficultyLevelId) {
        this.difficultyLevelId = difficultyLevelId;
    }

    public Object getDifficultyLevelName() {
        return difficultyLevelName;
    }

    public void setDifficultyLevelName(Object difficultyLevelName) {
        this.difficultyLevelName = difficultyLevelName;
    }

    public Object getTestTypeId() {
        return testTypeId;
    }

    public void setTestTypeId(Object testTypeId) {
        this.testTypeId = testTypeId;
    }

    public Object getTestTypeName() {
        return testTypeName;
    }

    public void setTestTypeName(Object testTypeName) {
        this.testTypeName = testTypeName;
    }

    public Object getAllottedTime() {
        return allottedTime;
    }

    public void setAllottedTime(Object allottedTime) {
        this.allottedTime = allottedTime;
    }

    public Object getAllottedTimeTypeId() {
        return allottedTimeTypeId;
    }

    public void setAllottedTimeTypeId(Object allottedTimeTypeId) {
        this.allottedTimeTypeId = allottedTimeTypeId;
    }

    public boolean isCanResume() {
        return canResume;
    }

    public void setCanResume(boolean canResume) {
        this.canResume = canResume;
    }

    public Object getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(Object assignmentId) {
        this.assignmentId = assignmentId;
    }

    public Object getCanViewAssignmentResult() {
        return canViewAssignmentResult;
    }

    public void setCanViewAssignmentResult(Object canViewAssignmentResult) {
        this.canViewAssignmentResult = canViewAssignmentResult;
    }

    public Object getAbstractList() {
        return abstractList;
    }

    public void setAbstractList(Object abstractList) {
        this.abstractList = abstractList;
    }

    public Object getNewExamYearQuestionList() {
        return newExamYearQuestionList;
    }

    public void setNewExamYearQuestionList(Object newExamYearQuestionList) {
        this.newExamYearQuestionList = newExamYearQuestionList;
    }

    public Object getFlashCardList() {
        return flashCardList;
    }

    public void setFlashCardList(Object flashCardList) {
        this.flashCardList = flashCardList;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing questions through the
     * returned list changes this bean directly.
     */
    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * through getQuestionList, and passing null clears the field.
     */
    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public List<DeckListBean> getDeckList() {
        return deckList;
    }

    /**
     * Stores the given reference without copying, so the caller and this bean share one list.
     */
    public void setDeckList(List<DeckListBean> deckList) {
        this.deckList = deckList;
    }

    /**
     * Static nested class, so it can be created without an outer QuestionBean instance. It cannot
     * see the outer bean's fields: its own sectionId, qbankId, sequenceId and difficultyLevelId
     * are separate fields that happen to share names.
     */
    public static class QuestionListBean {

        private int questionId;
        /**
         * Index held per question. AnswerChoiceListBean and QuestionMappingReferencesListBean each
         * hold their own questionIndex, and nothing checks that child values match this one.
         */
        private int questionIndex;
        private String questionText;
        private String explanationText;
        /**
         * Both answers are stored as Strings. No code here compares userAnswer to correctAnswer or
         * sets isCorrect from them.
         */
        private String userAnswer;
        private String correctAnswer;
        /**
         * parentQuestionId and subParentQuestionId are stored ids only. The bean holds no
         * reference to another QuestionListBean and does not resolve them.
         */
        private int parentQuestionId;
        private int subParentQuestionId;
        private int questionSetSequenceId;
        /**
         * questionSetSequenceId and questionSetCount are not checked against each other. For
         * example, a sequence of 5 with a count of 3 is stored without complaint.
         */
        private int questionSetCount;
        private int questionToAnswerBeforeThis;
        private int formatTypeId;
        private int questionTypeId;
        private Object hint;
        private Object highlights;
        /**
         * isCorrect, isIncorrect and isOmitted are separate booleans that are not kept mutually
         * exclusive. All false, or several true, can be stored.
         */
        private boolean isCorrect;
        private boolean isIncorrect;
        private boolean isMarked;
        private boolean isOmitted;
        private Object notes;
        private boolean isQuestionDirty;
        private boolean isAnswerChoiceDisabled;
        private boolean isQuestionDisabled;
        private Object questionMedia;
        /**
         * Plain int with no unit conversion. Unlike timePerQuestionInMilliSec, its unit is not
         * given by the name.
         */
        private int timeSpent;
        private int othersAvgTimeSpent;
        private boolean isSubmitted;
        private Object difficultyLevelId;
        /**
         * Typed Object rather than boolean. Its accessor is therefore getIsHintUsed, and it can
         * hold null, which a boolean field cannot.
         */
        private Object isHintUsed;
        private Object passageExcerpt;
        private int confSurveyValue;
        /**
         * Milliseconds in an int reach at most 2,147,483,647, which is about 24.8 days. A larger
         * value passed through a long-to-int cast would wrap.
         */
        private int timePerQuestionInMilliSec;
        private Object answerHeader;
        private Object standards;
        private int totalTimeSpentReview;
        private int dailyTimeSpentReview;
        private int dailyTimeSpent;
        /**
         * isActive and activeStatusId are stored independently. Neither is derived from the other.
         */
        private boolean isActive;
        private int activeStatusId;
        private Object additionalText;
        private boolean allowCalculator;
        private Object mobileExcerpt;
        private Object copyrightId;
        private Object copyrightText;
        private Object vocabularyList;
        /**
         * Stored as a plain int. 0 is both the unset default and a legal value, and the two cannot
         * be told apart.
         */
        private int examYear;
        private List<AnswerChoiceListBean> answerChoiceList;
        private String subject;
        private String system;
        private int newExamYearQuestionIndex;

        /**
         * Untyped Object like the other media-related fields. Callers decide how to cast it.
         */
        private Object exhibits;

        public Object getExhibits() {
            return exhibits;
        }

        public void setExhibits(Object exhibits) {
            this.exhibits = exhibits;
        }

        /**
         * These accessors use sequenceId before its declaration further down. Java allows this
         * because field declaration order does not matter to methods.
         */
        public int getSequenceId() {
            return sequenceId;
        }

        public void setSequenceId(int sequenceId) {
            this.sequenceId = sequenceId;
        }

        /**
         * Declared after its getter and setter. Moving the declaration does not change behaviour.
         */
        private int sequenceId;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getQuestionIndex() {
            return questionIndex;
        }

        public void setQuestionIndex(int questionIndex) {
            this.questionIndex = questionIndex;
        }

        public String getQuestionText() {
            return questionText;
        }

        public void setQuestionText(String questionText) {
            this.questionText = questionText;
        }

        public String getExplanationText() {
            return explanationText;
        }

        public void setExplanationText(String explanationText) {
            this.explanationText = explanationText;
        }

        private int abstractId;

        public int getAbstractId() {
            return abstractId;
        }

        public void setAbstractId(int abstractId) {
            this.abstractId = abstractId;
        }

        private int qbankId;

        public int getQbankId() {
            return qbankId;
        }

        public void setQbankId(int qbankId) {
            this.qbankId = qbankId;
        }

        /**
         * An int here but an Object in the outer bean. Values copied between the two need a
         * conversion or cast by the caller.
         */
        private int sectionId;

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        /**
         * section holds an untyped value next to the int sectionId. The bean does not look one up
         * from the other.
         */
        public Object getSection() {
            return section;
        }

        public void setSection(Object section) {
            this.section = section;
        }

        private Object section;

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * subjectId and subject, and below systemId with system and topicId with topic, are stored
         * as separate id and text pairs. Changing one does not update its partner.
         */
        private int subjectId;
        private int secondarySubjectId;
        /**
         * Typed Object, while the primary subject is a String.
         */
        private Object secondarySubject;
        private int systemId;

        public int getSecondarySubjectId() {
            return secondarySubjectId;
        }

        public void setSecondarySubjectId(int secondarySubjectId) {
            this.secondarySubjectId = secondarySubjectId;
        }

        public Object getSecondarySubject() {
            return secondarySubject;
        }

        public void setSecondarySubject(Object secondarySubject) {
            this.secondarySubject = secondarySubject;
        }

        public int getSystemId() {
            return systemId;
        }

        public void setSystemId(int systemId) {
            this.systemId = systemId;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        /**
         * Declared after the accessors that use them, which Java permits.
         */
        private int topicId;
        private String topic;

        public String getCorrectAnswer() {
            return correctAnswer;
        }

        public void setCorrectAnswer(String correctAnswer) {
            this.correctAnswer = correctAnswer;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public int getParentQuestionId() {
            return parentQuestionId;
        }

        public void setParentQuestionId(int parentQuestionId) {
            this.parentQuestionId = parentQuestionId;
        }

        public int getSubParentQuestionId() {
            return subParentQuestionId;
        }

        public void setSubParentQuestionId(int subParentQuestionId) {
            this.subParentQuestionId = subParentQuestionId;
        }

        public int getQuestionSetSequenceId() {
            return questionSetSequenceId;
        }

        public void setQuestionSetSequenceId(int questionSetSequenceId) {
            this.questionSetSequenceId = questionSetSequenceId;
        }

        public int getQuestionSetCount() {
            return questionSetCount;
        }

        public void setQuestionSetCount(int questionSetCount) {
            this.questionSetCount = questionSetCount;
        }

        public int getQuestionToAnswerBeforeThis() {
            return questionToAnswerBeforeThis;
        }

        public void setQuestionToAnswerBeforeThis(int questionToAnswerBeforeThis) {
            this.questionToAnswerBeforeThis = questionToAnswerBeforeThis;
        }

        public int getFormatTypeId() {
            return formatTypeId;
        }

        public void setFormatTypeId(int formatTypeId) {
            this.formatTypeId = formatTypeId;
        }

        public int getQuestionTypeId() {
            return questionTypeId;
        }

        public void setQuestionTypeId(int questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public Object getHighlights() {
            return highlights;
        }

        public void setHighlights(Object highlights) {
            this.highlights = highlights;
        }

        /**
         * Returns the stored flag only. It does not compare userAnswer with correctAnswer.
         */
        public boolean isIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(boolean isCorrect) {
            this.isCorrect = isCorrect;
        }

        public boolean isIsIncorrect() {
            return isIncorrect;
        }

        public void setIsIncorrect(boolean isIncorrect) {
            this.isIncorrect = isIncorrect;
        }

        public boolean isIsMarked() {
            return isMarked;
        }

        public void setIsMarked(boolean isMarked) {
            this.isMarked = isMarked;
        }

        public boolean isIsOmitted() {
            return isOmitted;
        }

        public void setIsOmitted(boolean isOmitted) {
            this.isOmitted = isOmitted;
        }

        /**
         * Plain stored flag. No setter in this class sets it when other fields change.
         */
        public boolean isIsQuestionDirty() {
            return isQuestionDirty;
        }

        public void setIsQuestionDirty(boolean isQuestionDirty) {
            this.isQuestionDirty = isQuestionDirty;
        }

        public boolean isIsAnswerChoiceDisabled() {
            return isAnswerChoiceDisabled;
        }

        public void setIsAnswerChoiceDisabled(boolean isAnswerChoiceDisabled) {
            this.isAnswerChoiceDisabled = isAnswerChoiceDisabled;
        }

        public boolean isIsQuestionDisabled() {
            return isQuestionDisabled;
        }

        public void setIsQuestionDisabled(boolean isQuestionDisabled) {
            this.isQuestionDisabled = isQuestionDisabled;
        }

        public Object getQuestionMedia() {
            return questionMedia;
        }

        public void setQuestionMedia(Object questionMedia) {
            this.questionMedia = questionMedia;
        }

        public int getTimeSpent() {
            return timeSpent;
        }

        public void setTimeSpent(int timeSpent) {
            this.timeSpent = timeSpent;
        }

        public int getOthersAvgTimeSpent() {
            return othersAvgTimeSpent;
        }

        public void setOthersAvgTimeSpent(int othersAvgTimeSpent) {
            this.othersAvgTimeSpent = othersAvgTimeSpent;
        }

        public Object getNotes() {
            return notes;
        }

        public void setNotes(Object notes) {
            this.notes = notes;
        }

        /**
         * Kept as raw text. No parsing or format check happens here, so any string, including an
         * empty one, is accepted.
         */
        private String lastUpdatedDate;

        public String getLastUpdatedDate() {
            return lastUpdatedDate;
        }

        public void setLastUpdatedDate(String lastUpdatedDate) {
            this.lastUpdatedDate = lastUpdatedDate;
        }

        /**
         * Plain count with no link to the choices' correctTaken values.
         */
        private int peopleTaken;

        public int getPeopleTaken() {
            return peopleTaken;
        }

        public void setPeopleTaken(int peopleTaken) {
            this.peopleTaken = peopleTaken;
        }

        /**
         * Typed Object, so the image location may be of any type the caller supplies.
         */
        public Object getHotspotImageUrl() {
            return hotspotImageUrl;
        }

        public void setHotspotImageUrl(Object hotspotImageUrl) {
            this.hotspotImageUrl = hotspotImageUrl;
        }

        private Object hotspotImageUrl;

        public boolean isIsSubmitted() {
            return isSubmitted;
        }

        public void setIsSubmitted(boolean isSubmitted) {
            this.isSubmitted = isSubmitted;
        }

        /**
         * No range check. A value such as 150 or -1 is stored and returned unchanged.
         */
        public int getCorrectPercentile() {
            return correctPercentile;
        }

        public void setCorrectPercentile(int correctPercentile) {
            this.correctPercentile = correctPercentile;
        }

        private int correctPercentile;

        /**
         * Object-typed in both this class and the outer bean. The two are independent fields.
         */
        public Object getDifficultyLevelId() {
            return difficultyLevelId;
        }

        public void setDifficultyLevelId(Object difficultyLevelId) {
            this.difficultyLevelId = difficultyLevelId;
        }

        /**
         * Object type means a tri-state use is possible: true, false or null. Callers must handle
         * null and non-Boolean values.
         */
        public Object getIsHintUsed() {
            return isHintUsed;
        }

        public void setIsHintUsed(Object isHintUsed) {
            this.isHintUsed = isHintUsed;
        }

        public Object getPassageExcerpt() {
            return passageExcerpt;
        }

        public void setPassageExcerpt(Object passageExcerpt) {
            this.passageExcerpt = passageExcerpt;
        }

        /**
         * Stored int with no bounds enforced.
         */
        public int getConfSurveyValue() {
            return confSurveyValue;
        }

        public void setConfSurveyValue(int confSurveyValue) {
            this.confSurveyValue = confSurveyValue;
        }

        public int getTimePerQuestionInMilliSec() {
            return timePerQuestionInMilliSec;
        }

        public void setTimePerQuestionInMilliSec(int timePerQuestionInMilliSec) {
            this.timePerQuestionInMilliSec = timePerQuestionInMilliSec;
        }

        public Object getAnswerHeader() {
            return answerHeader;
        }

        public void setAnswerHeader(Object answerHeader) {
            this.answerHeader = answerHeader;
        }

        public Object getStandards() {
            return standards;
        }

        public void setStandards(Object standards) {
            this.standards = standards;
        }

        /**
         * These three review and daily time counters are stored separately. None is summed from
         * timeSpent or from the others.
         */
        public int getTotalTimeSpentReview() {
            return totalTimeSpentReview;
        }

        public void setTotalTimeSpentReview(int totalTimeSpentReview) {
            this.totalTimeSpentReview = totalTimeSpentReview;
        }

        public int getDailyTimeSpentReview() {
            return dailyTimeSpentReview;
        }

        public void setDailyTimeSpentReview(int dailyTimeSpentReview) {
            this.dailyTimeSpentReview = dailyTimeSpentReview;
        }

        public int getDailyTimeSpent() {
            return dailyTimeSpent;
        }

        public void setDailyTimeSpent(int dailyTimeSpent) {
            this.dailyTimeSpent = dailyTimeSpent;
        }

        public boolean isIsActive() {
            return isActive;
        }

        public void setIsActive(boolean isActive) {
            this.isActive = isActive;
        }

        public int getActiveStatusId() {
            return activeStatusId;
        }

        public void setActiveStatusId(int activeStatusId) {
            this.activeStatusId = activeStatusId;
        }

        public Object getHint() {
            return hint;
        }

        public void setHint(Object hint) {
            this.hint = hint;
        }

        /**
         * Stored flag only. Nothing in this class acts on it.
         */
        public boolean isAllowCalculator() {
            return allowCalculator;
        }

        public void setAllowCalculator(boolean allowCalculator) {
            this.allowCalculator = allowCalculator;
        }

        public Object getAdditionalText() {
            return additionalText;
        }

        public void setAdditionalText(Object additionalText) {
            this.additionalText = additionalText;
        }

        public Object getMobileExcerpt() {
            return mobileExcerpt;
        }

        public void setMobileExcerpt(Object mobileExcerpt) {
            this.mobileExcerpt = mobileExcerpt;
        }

        public Object getCopyrightId() {
            return copyrightId;
        }

        public void setCopyrightId(Object copyrightId) {
            this.copyrightId = copyrightId;
        }

        public Object getCopyrightText() {
            return copyrightText;
        }

        public void setCopyrightText(Object copyrightText) {
            this.copyrightText = copyrightText;
        }

        public Object getVocabularyList() {
            return vocabularyList;
        }

        public void setVocabularyList(Object vocabularyList) {
            this.vocabularyList = vocabularyList;
        }

        public int getExamYear() {
            return examYear;
        }

        public void setExamYear(int examYear) {
            this.examYear = examYear;
        }

        public int getNewExamYearQuestionIndex() {
            return newExamYearQuestionIndex;
        }

        public void setNewExamYearQuestionIndex(int newExamYearQuestionIndex) {
            this.newExamYearQuestionIndex = newExamYearQuestionIndex;
        }

        /**
         * Returns the stored list reference, or null if never set. Changes to the returned list
         * show in this question.
         */
        public List<AnswerChoiceListBean> getAnswerChoiceList() {
            return answerChoiceList;
        }

        /**
         * Stores the reference without copying or checking the elements' questionId or
         * questionIndex.
         */
        public void setAnswerChoiceList(List<AnswerChoiceListBean> answerChoiceList) {
            this.answerChoiceList = answerChoiceList;
        }

        /**
         * Static nested inside QuestionListBean, so instances exist on their own. Each choice
         * carries its own questionId and questionIndex rather than a pointer to its question, and
         * nothing keeps these equal to the enclosing question's values.
         */
        public static class AnswerChoiceListBean {

            private int questionId;
            /**
             * Choice content as a String. correctAnswer and userAnswer in the question are also
             * Strings, but no code here matches them against this.
             */
            private String choice;
            /**
             * Plain int with no uniqueness check. Two choices in one list may carry the same
             * number.
             */
            private int choiceNumber;
            /**
             * Stored count only. It is not summed or turned into a percentage here.
             */
            private int correctTaken;
            private int questionIndex;


            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getChoice() {
                return choice;
            }

            public void setChoice(String choice) {
                this.choice = choice;
            }

            public int getChoiceNumber() {
                return choiceNumber;
            }

            public void setChoiceNumber(int choiceNumber) {
                this.choiceNumber = choiceNumber;
            }

            public int getCorrectTaken() {
                return correctTaken;
            }

            public void setCorrectTaken(int correctTaken) {
                this.correctTaken = correctTaken;
            }

            public int getQuestionIndex() {
                return questionIndex;
            }

            public void setQuestionIndex(int questionIndex) {
                this.questionIndex = questionIndex;
            }
        }

        /**
         * Null until set. Like answerChoiceList, the getter returns the shared list itself.
         */
        private List<QuestionMappingReferencesListBean> questionMappingReferencesList;

        public List<QuestionMappingReferencesListBean> getQuestionMappingReferencesList() {
            return questionMappingReferencesList;
        }

        public void setQuestionMappingReferencesList(List<QuestionMappingReferencesListBean> questionMappingReferencesList) {
            this.questionMappingReferencesList = questionMappingReferencesList;
        }

        /**
         * Static nested class for one reference mapping of a question. It holds only ids, a title
         * and a link, with no behaviour.
         */
        public static class QuestionMappingReferencesListBean {

            private int questionIndex;
            /**
             * contentId, contentTypeId and mediaDataId are separate ints. None is checked against
             * the others.
             */
            private int contentId;
            private int contentTypeId;
            /**
             * A String, unlike the int ids around it, so it may hold non-numeric identifiers.
             */
            private String referenceId;
            private int mediaDataId;
            /**
             * Stored as an int code. Its meaning is not interpreted by this class.
             */
            private int referenceTypeId;
            private String title;

            public int getQuestionIndex() {
                return questionIndex;
            }

            public void setQuestionIndex(int questionIndex) {
                this.questionIndex = questionIndex;
            }

            public int getContentId() {
                return contentId;
            }

            public void setContentId(int contentId) {
                this.contentId = contentId;
            }

            public int getContentTypeId() {
                return contentTypeId;
            }

            public void setContentTypeId(int contentTypeId) {
                this.contentTypeId = contentTypeId;
            }

            public String getReferenceId() {
                return referenceId;
            }

            public void setReferenceId(String referenceId) {
                this.referenceId = referenceId;
            }

            public int getMediaDataId() {
                return mediaDataId;
            }

            public void setMediaDataId(int mediaDataId) {
                this.mediaDataId = mediaDataId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getReferenceTypeId() {
                return referenceTypeId;
            }

            public void setReferenceTypeId(int referenceTypeId) {
                this.referenceTypeId = referenceTypeId;
            }

            /**
             * Kept as text. It is not parsed or validated as a link.
             */
            private String referenceLink;

            public String getReferenceLink() {
                return referenceLink;
            }

            public void setReferenceLink(String referenceLink) {
                this.referenceLink = referenceLink;
            }
        }
    }

    /**
     * Static nested class for one entry of the outer deckList. It is independent of the questions
     * and of the outer flashCardList.
     */
    public static class DeckListBean {

        private int deckId;
        private String deckName;
        private String deckColor;
        /**
         * Separate boolean per deck. Nothing prevents several decks in one list from all being
         * marked as default.
         */
        private boolean isDefault;
        /**
         * Date kept as an unparsed String, like lastUpdatedDate in QuestionListBean.
         */
        private String dateCreated;
        /**
         * Stored count, not computed from any card list in this file. It can disagree with the
         * data it describes.
         */
        private int noOfFlashCards;
        /**
         * Typed Object so a missing group can be null. This differs from the int deckId, which
         * defaults to 0.
         */
        private Object groupId;

        public int getDeckId() {
            return deckId;
        }

        public void setDeckId(int deckId) {
            this.deckId = deckId;
        }

        public String getDeckName() {
            return deckName;
        }

        public void setDeckName(String deckName) {
            this.deckName = deckName;
        }

        public String getDeckColor() {
            return deckColor;
        }

        public void setDeckColor(String deckColor) {
            this.deckColor = deckColor;
        }

        /**
         * Named isIsDefault because the field itself is called isDefault. The boolean accessor
         * prefix is added once more, as with the other is-prefixed flags in this file.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getNoOfFlashCards() {
            return noOfFlashCards;
        }

        public void setNoOfFlashCards(int noOfFlashCards) {
            this.noOfFlashCards = noOfFlashCards;
        }

        public Object getGroupId() {
            return groupId;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }
    }


}
